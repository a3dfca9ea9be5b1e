/*
 * Loads a service's configuration XML, preferring an app-private cache file and falling back to
 * bundled resources, and keeps that cache fresh by downloading. A "<serviceId>.lock" file marks
 * offline data as unusable: parse failures create it, loadService returns null while it exists,
 * refreshIfStale downloads because of it, and a successful download deletes it. onResponse
 * overwrites "<serviceId>.xml" with each downloaded body. setSignature must come before
 * loadService for the parser to receive it.
 */
package com.obbelia.android.payment;

import android.content.Context;

import com.obbelia.android.Analytics;
import com.obbelia.android.ApiException;
import com.obbelia.android.BaseRequest;
import com.obbelia.android.Config;
import com.obbelia.android.HttpRequest;
import com.obbelia.android.HttpResponse2;
import com.obbelia.android.Log2;
import com.obbelia.android.Tracker2;
import com.obbelia.android.XmlParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;

public final class OfflineXmlLoader extends BaseRequest {
    private final String serviceId;
    private final String variant;
    private final File xmlFile;
    private final File lockFile;
    private String signature;

    public OfflineXmlLoader(Context context, String serviceId, String variant) {
        super(context);
        this.serviceId = serviceId;
        this.variant = variant;
        // Both files sit in the app's private files directory and are named by service id.
        this.xmlFile = context.getFileStreamPath(serviceId + ".xml");
        this.lockFile = context.getFileStreamPath(serviceId + ".lock");
    }

    private static void closeStream(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ioException) {
                Log2.error("Error while closing input stream.", ioException);
            }
        }
    }

    /**
     * Tries the readable cache file first, then the bundled per-service XML, then the generic
     * bundled service.xml, and returns null if none exists. The cache age is recorded in whole
     * hours, e.g. 7200000 ms gives "2".
     */
    private InputStream openCachedXml() {
        InputStream localStream = null;
        if (this.xmlFile.exists() && this.xmlFile.canRead()) {
            new StringBuilder("Trying to load offline XML from cache file ").append(this.xmlFile.getAbsolutePath()).append(" ...");
            try {
                localStream = new FileInputStream(this.xmlFile);
            } catch (FileNotFoundException ex) {
                // Ignore
            }
            Analytics.setAttribute("offline xml age", Long.toString((System.currentTimeMillis() - this.xmlFile.lastModified()) / 3600000));
        }
        if (localStream == null) {
            new StringBuilder("Trying to load offline XML from obbelia_res/xml/").append(this.serviceId).append(".xml ...");
            localStream = PaymentSender.class.getResourceAsStream(Config.getResourcePath() + "xml/" + this.serviceId + ".xml");
        }
        if (localStream == null) {
            localStream = PaymentSender.class.getResourceAsStream(Config.getResourcePath() + "xml/service.xml");
        }
        return localStream;
    }

    /**
     * Returns null while the lock file exists. A fatal ApiException creates the lock before being
     * rethrown; a non-fatal one is rethrown without it. Any other exception creates the lock and
     * becomes a non-fatal ApiException. The stream is closed in every case.
     */
    public final ServiceConfig loadService(int priceIndex, int priceSelected) throws ApiException {
        InputStream stream = null;
        ServiceConfig result = null;
        InputStream localStream = null;
        XmlParser parser;
        try {
            // Offline parsing is skipped while a lock file exists
            if (this.lockFile.exists()) {
                return null;
            }
            localStream = openCachedXml();
            stream = localStream;
            parser = new XmlParser(this.context, this.serviceId, this.variant, priceIndex, priceSelected);
            parser.setSignature(this.signature);
            result = parser.parse(localStream);
        } catch (ApiException e) {
            if (e.isFatal()) {
                acquireLock();
            }
            throw e;
        } catch (Exception e2) {
            acquireLock();
            throw new ApiException(false, -1, "Unknown error while offline xml parsing occured.");
        } finally {
            closeStream(stream);
        }
        return result;
    }

    /**
     * An empty or failed response is tracked and leaves both cache and lock untouched. On success
     * the body replaces the cache file (not appended), both streams are closed, and the lock is
     * removed so loadService reads the new file.
     */
    @Override
    protected final void onResponse(HttpResponse2 httpResponse2) throws IOException {
        super.onResponse(httpResponse2);
        if (httpResponse2.body == null || httpResponse2.error != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("service id", this.serviceId);
            Tracker2.trackEvent("Big XML fetching failed", hashMap);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("service id", this.serviceId);
        Tracker2.trackEvent("Big XML fetching success", hashMap);
        FileOutputStream localFileOutputStream = new FileOutputStream(this.xmlFile, false);
        try {
            copyStream(httpResponse2.body, localFileOutputStream);
        } finally {
            localFileOutputStream.close();
            httpResponse2.body.close();
        }
        if (this.lockFile.exists()) {
            this.lockFile.delete();
        }
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Returns true even if the lock already existed, because createNewFile's result is ignored; it
     * returns false only when an exception is thrown.
     */
    public final boolean acquireLock() {
        HashMap hashMap = new HashMap();
        hashMap.put("service id", this.serviceId);
        Tracker2.trackEvent("Big XML locked", hashMap);
        try {
            this.lockFile.createNewFile();
            return true;
        } catch (Exception ex) {
            Log2.logException("Unexpected exception:", ex);
            return false;
        }
    }

    /**
     * Downloads when the lock exists, the cache file is missing, or the file is older than 7 days
     * (604800000 ms). A missing file has lastModified 0, so it also counts as stale. Each call
     * that meets a condition starts its own request.
     */
    public final void refreshIfStale() {
        boolean stale = System.currentTimeMillis() - this.xmlFile.lastModified() > 1000 * 60 * 60 * 24 * 7;
        if (this.lockFile.exists() || !this.xmlFile.exists() || stale) {
            String sig = buildSignature(new String[]{this.serviceId, this.variant});
            URI uri = URI.create(String.format("%s/%s/%s.%s.xml", new Object[]{"https://api.payments.example/api", "services/8", this.serviceId, sig}));
            HttpRequest request = new HttpRequest(uri);
            HashMap hashMap = new HashMap();
            hashMap.put("service id", this.serviceId);
            Tracker2.trackEvent("Big XML fetching started", hashMap);
            execute(request);
        }
    }
}
