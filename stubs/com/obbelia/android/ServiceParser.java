// Stand-in for the Obbelia payment SDK (com.obbelia.android): reads an offers list (<offer> elements, attributes kept as extras) for a service.
package com.obbelia.android;

import android.content.Context;
import android.os.Bundle;
import android.util.Xml;

import com.obbelia.android.payment.Offer;
import com.obbelia.android.payment.ServiceConfig;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ServiceParser {

	private final ServiceConfig service;

	public ServiceParser(Context context, ServiceConfig service) {
		this.service = service;
	}

	public Offer[] parse(InputStream in) throws IOException {
		List<Offer> offers = new ArrayList<Offer>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && parser.getName().equals("offer")) {
					Bundle extras = new Bundle();
					extras.putString("service_id", service.getServiceId());
					for (int i = 0; i < parser.getAttributeCount(); i++)
						extras.putString(parser.getAttributeName(i), parser.getAttributeValue(i));
					offers.add(new Offer(extras));
				}
			}
		} catch (XmlPullParserException e) {
			throw new ApiException(false, -5, "Offers can't be read: " + e.getMessage());
		}
		return offers.toArray(new Offer[offers.size()]);
	}
}
