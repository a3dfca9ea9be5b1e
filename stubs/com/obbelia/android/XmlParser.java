// Stand-in for the Obbelia payment SDK (com.obbelia.android): reads a service description (<service appId timeout dcb> with <info>, <legal> and <price> elements) into a ServiceConfig, keeping the prices for the given operator.
package com.obbelia.android;

import android.content.Context;
import android.util.Xml;

import com.obbelia.android.payment.PaymentDetails;
import com.obbelia.android.payment.ServiceConfig;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

public class XmlParser {

	private final String serviceId;
	private final int mcc;
	private final int mnc;

	public XmlParser(Context context, String serviceId, String variant, int mcc, int mnc) {
		this.serviceId = serviceId;
		this.mcc = mcc;
		this.mnc = mnc;
	}

	/** The stand-in has no key to check a downloaded file's signature with. */
	public void setSignature(String signature) {
	}

	public ServiceConfig parse(InputStream in) throws ApiException {
		if (in == null)
			throw new ApiException(true, -2, "Offline xml is not valid or is not exist.");
		ServiceConfig service = null;
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG)
					continue;
				String tag = parser.getName();
				if (tag.equals("service")) {
					service = new ServiceConfig(serviceId, parser.getAttributeValue(null, "appId"));
					service.setTimeout(Long.parseLong(attr(parser, "timeout", "180")));
					service.setIsDcb(Integer.parseInt(attr(parser, "dcb", "0")));
				} else if (service != null && tag.equals("info")) {
					service.setEnglishInfo(parser.nextText());
				} else if (service != null && tag.equals("legal")) {
					service.setEnglishLegal(parser.nextText());
				} else if (service != null && tag.equals("price") && forOperator(parser)) {
					service.addPrice(readPrice(parser));
				}
			}
		} catch (XmlPullParserException | IOException | NumberFormatException e) {
			throw new ApiException(true, -5, "Service xml can't be read: " + e.getMessage());
		}
		if (service == null)
			throw new ApiException(true, -5, "Service xml has no service element");
		service.validate();
		return service;
	}

	private boolean forOperator(XmlPullParser parser) {
		String priceMcc = parser.getAttributeValue(null, "mcc");
		String priceMnc = parser.getAttributeValue(null, "mnc");
		return (priceMcc == null || Integer.parseInt(priceMcc) == mcc) && (priceMnc == null || Integer.parseInt(priceMnc) == mnc);
	}

	private static PaymentDetails readPrice(XmlPullParser parser) {
		PaymentDetails price = new PaymentDetails();
		price.setBillingText(parser.getAttributeValue(null, "keyword"));
		price.setBillingCode(parser.getAttributeValue(null, "shortcode"));
		price.setItemCode(parser.getAttributeValue(null, "sku"));
		price.setCode(parser.getAttributeValue(null, "pricecode"));
		price.setPriceAmount(parser.getAttributeValue(null, "amount"));
		price.setCurrencyCode(parser.getAttributeValue(null, "currency"));
		price.setItemName(parser.getAttributeValue(null, "credit"));
		price.setConfirmPattern(parser.getAttributeValue(null, "confirm"));
		price.setFailedPattern(parser.getAttributeValue(null, "failed"));
		price.setOptinKeyword(parser.getAttributeValue(null, "optinKeyword"));
		price.setOptinShortcode(parser.getAttributeValue(null, "optinShortcode"));
		price.setOptinMtPattern(parser.getAttributeValue(null, "optinMt"));
		price.setOptinMoPattern(parser.getAttributeValue(null, "optinMo"));
		price.setOptInFlag(Boolean.parseBoolean(parser.getAttributeValue(null, "doubleOptin")));
		price.setMultiplier(Double.parseDouble(attr(parser, "multiplier", "1")));
		return price;
	}

	private static String attr(XmlPullParser parser, String name, String fallback) {
		String value = parser.getAttributeValue(null, name);
		return value == null ? fallback : value;
	}
}
