package com.dorrinex.lib.obbelia;

import android.os.Bundle;

import com.obbelia.android.d;

/**
 * This activity reads the extras set by ObbeliaHelper.purchase, hands them on, and then finishes
 * at once.
 */
public class DorrinexObbeliaActivity extends com.obbelia.android.b {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String serviceId = getIntent().getStringExtra("serviceId");
        String secret = getIntent().getStringExtra("secret");
        String message = getIntent().getStringExtra("message");

        d paymentBuilder = new d();
        paymentBuilder.a(serviceId, secret);

        // The message extra is optional; ObbeliaHelper puts null there when none is given, and it
        // is then skipped.
        if (message != null){
            paymentBuilder.a(message);
        }

        a(paymentBuilder.a());

        finish();
    }
}
