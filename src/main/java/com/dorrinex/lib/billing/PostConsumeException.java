/*
 * Runs on the handler's thread after ConsumeTask caught an exception other than RemoteException,
 * and reports the consume as failed; a null listener makes it do nothing.
 */
package com.dorrinex.lib.billing;

class PostConsumeException implements Runnable {
    final ConsumeTask consumeTask;
    private final BillingListener listener;
    private final String sku;

    PostConsumeException(ConsumeTask consumeTask, BillingListener listener, String sku) {
        this.consumeTask = consumeTask;
        this.listener = listener;
        this.sku = sku;
    }

    @Override
    public void run() {
        if(listener != null)
            listener.onConsumeFinished(sku, false);
    }
}
