/*
 * Fetches a service's offers over HTTP and keeps them for later load calls. load either posts the
 * cached offers to the listener on the main thread or enqueues one request, and requestPending
 * prevents duplicate requests while one is in flight. onResponse parses the body and stores the
 * offers under the lock, then onFinished reports success or failure to the listener.
 */
package com.obbelia.android.payment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obbelia.android.BaseRequest;
import com.obbelia.android.HttpRequest;
import com.obbelia.android.HttpResponse2;
import com.obbelia.android.ServiceParser;

import java.io.IOException;
import java.net.URI;

public final class OnlineXmlLoader extends BaseRequest {
    private URI uri;
    private LoadListener listener;
    private Offer[] offers;
    private ServiceConfig request;
    private Object lock = new Object();
    /**
     * Written only under lock and volatile, so it is visible across the request and caller
     * threads.
     */
    private volatile boolean requestPending = false;

    public OnlineXmlLoader(Context context, ServiceConfig req, URI url, LoadListener listener) {
        super(context);
        this.request = req;
        this.uri = url;
        this.listener = listener;
        this.offers = null;
    }

    /**
     * Reports failure whenever no offers are cached; a null listener receives nothing.
     */
    final void notifyListener() {
        if (this.listener != null) {
            if (this.offers != null) {
                this.listener.onServicesLoaded(this.offers);
            } else {
                this.listener.onLoadFailed();
            }
        }
    }

    /**
     * Once offers are cached, this instance never requests again and always replays them.
     */
    public final void load() {
        synchronized (this.lock) {
            if (this.offers != null) {
                new Handler(Looper.getMainLooper()).post(new NotifyRunnable(this));
            } else if (!this.requestPending) {
                enqueue(new HttpRequest(this.uri));
                this.requestPending = true;
            }
        }
    }

    @Override
    protected final void onResponse(HttpResponse2 httpResponse2) throws IOException {
        Offer[] parsedOffers = null;
        try {
            super.onResponse(httpResponse2);
            parsedOffers = new ServiceParser(this.context, this.request).parse(httpResponse2.body);
        } finally {
            synchronized (this.lock) {
                // Offers change only when parsing returned offers; the pending flag is always cleared.
                if (parsedOffers != null) {
                    this.offers = parsedOffers;
                }
                this.requestPending = false;
            }
            if (httpResponse2.body != null) {
                httpResponse2.body.close();
            }
        }
    }

    @Override
    protected final void onFinished(HttpResponse2 httpResponse2) {
        notifyListener();
    }
}
