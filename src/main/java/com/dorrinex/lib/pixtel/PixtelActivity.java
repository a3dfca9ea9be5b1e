/*
 * Drives a full-screen in-app purchase flow for one product through the PXInapp library, as a
 * small state machine. setState stores a PixtelScreen value, and updateScreen inflates the
 * matching layout and wires up to four button fields. onClick reads each click through the current
 * state and the identity of those fields, then picks the next state, opens the terms page or
 * closes the activity. Payment outcomes come back through onPayment, which moves to a result
 * screen and, on success, tells the PixtelConfig handler. The product id and description arrive as
 * intent extras in onCreate, before the first screen is drawn.
 */
package com.dorrinex.lib.pixtel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrinex.lib.LayoutIds;
import com.dorrinex.lib.ResourceIds;
import com.dorrinex.lib.ViewIds;
import com.dorrinex.lib.config.PixtelConfig;

import fr.pixtel.pxinapp.PXInapp;
import fr.pixtel.pxinapp.PXInapp.PaymentCallback;
import fr.pixtel.pxinapp.PXInappProduct;

public class PixtelActivity extends Activity implements OnClickListener, PaymentCallback {

    /**
     * Product id from the "productId" extra, or -1 when the extra is absent; every PXInapp call
     * here uses it.
     */
    private int productId;
    /**
     * Text that replaces %pack% in the buy screen title.
     */
    private String description;
    /**
     * Both updateScreen and onClick switch on this value, so changing it only through setState
     * keeps the shown layout and the click handling in step.
     */
    private PixtelScreen state;
    /**
     * Button roles depend on the screen: each show method assigns the buttons its layout has, and
     * onClick compares the clicked view to these fields by reference.
     */
    private Button primaryButton;
    private Button secondaryButton;
    private Button tertiaryButton;
    private Button quaternaryButton;

    private void setState (PixtelScreen newState) {
        // The field is set before redrawing because updateScreen picks the layout from it.
        state = newState;
        updateScreen();
    }

    private void updateScreen () {
        // Buttons of the previous screen are forgotten first, so a screen that assigns fewer
        // buttons leaves the rest null instead of pointing at old views.
        clearButtons();
        switch (state) {
            case eBuy:
                showBuyScreen();
                break;
            case eBuyWithCode:
                showBuyWithCodeScreen();
                break;
            case eCode:
                showActivationScreen();
                break;
            case ePaymentInProgress:
                showInProgressScreen();
                break;
            case ePaymentOk:
                showPaymentValidatedScreen();
                break;
            case eSend:
                showSendScreen();
                break;
            case eSendImpossible:
                showSendImpossibleScreen();
                break;
            case eInsufficientCredit:
                showInsufficientScreen();
                break;
            default:
                break;
        }
    }

    private void showBuyScreen () {
        setContentView(LayoutIds.buy_screen);
        PXInappProduct p = PXInapp.getInappProduct(productId);
        // For example, with the description "50 crédits", %pack% becomes that text and %value%
        // becomes the price string PXInapp gives for the product.
        String s = getString(ResourceIds.buy_item_title).replace("%pack%", description).replace("%value%", p.priceString);

        TextView textView = (TextView)findViewById(ViewIds.buy_titleText);
        textView.setText(s);

        this.primaryButton = (Button)findViewById(ViewIds.buy_buyBtn);
        this.primaryButton.setOnClickListener(this);
        this.secondaryButton = (Button)findViewById(ViewIds.buy_codeBtn);
        this.secondaryButton.setOnClickListener(this);
        // Unless PXInapp reports 1 for the SMS code option, the code prompt and its button are
        // taken out of the layout; secondaryButton still holds the removed button, which can then
        // no longer be clicked.
        if( PXInapp.getPaymentAskforSmsCode() != 1 ) {
            LinearLayout layout = (LinearLayout)findViewById(ViewIds.buy_layout);
            TextView textView2 = (TextView)findViewById(ViewIds.buy_codeText);
            layout.removeView(textView2);
            layout.removeView(this.secondaryButton);
        }
        this.tertiaryButton = (Button)findViewById(ViewIds.buy_cgvBtn);
        this.tertiaryButton.setOnClickListener(this);
        this.quaternaryButton = (Button)findViewById(ViewIds.buy_cancelBtn);
        this.quaternaryButton.setOnClickListener(this);
    }

    private void showSendScreen() {
        // The send layout goes up first, and any branch below that calls setState replaces it with
        // another screen within this same call.
        setContentView(LayoutIds.send_screen);
        // A result of -1 leads to the in-progress screen, and a result equal to productId leads to
        // the paid screen; otherwise a payment is started, and a negative return from that leads
        // to the send-impossible screen.
        if (PXInapp.checkPayment(productId) == -1) {
            setState(PixtelScreen.ePaymentInProgress);
        } else if (PXInapp.checkPayment(productId) == productId) {
            setState(PixtelScreen.ePaymentOk);
        } else if (PXInapp.initiatePayment(productId) < 0) {
            setState(PixtelScreen.eSendImpossible);
        } else {
            // The send screen stays only when the payment was started, and its cancel button is
            // then the one handled button.
            this.primaryButton = (Button)findViewById(ViewIds.send_cancelBtn);
            this.primaryButton.setOnClickListener(this);
        }
    }

    private void showInProgressScreen () {
        setContentView(LayoutIds.in_progress_screen);
        this.primaryButton = (Button)findViewById(ViewIds.in_progress_quitBtn);
        this.primaryButton.setOnClickListener(this);
    }

    private void showPaymentValidatedScreen () {
        setContentView(LayoutIds.payment_validated_screen);
        this.primaryButton = (Button)findViewById(ViewIds.payment_validated_quitBtn);
        this.primaryButton.setOnClickListener(this);
    }

    private void showSendImpossibleScreen() {
        setContentView(LayoutIds.send_impossible_screen);
        this.primaryButton = (Button)findViewById(ViewIds.send_impossible_retryBtn);
        this.primaryButton.setOnClickListener(this);
        this.secondaryButton = (Button)findViewById(ViewIds.send_impossible_cancelBtn);
        this.secondaryButton.setOnClickListener(this);
    }

    private void showBuyWithCodeScreen () {
        setContentView(LayoutIds.buy_with_code_screen);
        this.primaryButton = (Button)findViewById(ViewIds.buy_with_code_buyBtn);
        this.primaryButton.setOnClickListener(this);
        this.secondaryButton = (Button)findViewById(ViewIds.buy_with_code_codeBtn);
        this.secondaryButton.setOnClickListener(this);
        if( PXInapp.getPaymentAskforSmsCode() != 1 ) {
            LinearLayout layout = (LinearLayout)findViewById(ViewIds.buy_with_code_layout);
            TextView textView = (TextView)findViewById(ViewIds.buy_with_code_codeText);
            layout.removeView(textView);
            layout.removeView(this.secondaryButton);
        }
        this.tertiaryButton = (Button)findViewById(ViewIds.buy_with_code_cancelBtn);
        this.tertiaryButton.setOnClickListener(this);
    }

    private void showActivationScreen () {
        // The layout is inflated only when no code field is on screen, so pressing validate
        // re-enters this state, keeps the typed text and checks it below.
        if (findViewById(ViewIds.codeText) == null) {
            setContentView(LayoutIds.activation_screen);
        }
        EditText editText = (EditText)findViewById(ViewIds.codeText);
        String string = editText.getText().toString();
        TextView textView = (TextView)findViewById(ViewIds.activation_errorText);
        // The error is hidden on each pass and shown again only for a negative check result; an
        // empty field skips the check and leaves ret at 0, so the first display shows no error.
        textView.setVisibility(View.INVISIBLE);
        int ret = 0;
        if (string.length() > 0) {
            ret = PXInapp.checkPaymentCode(string);
        }
        if (ret < 0) {
            TextView errorTextView = (TextView)findViewById(ViewIds.activation_errorText);
            errorTextView.setVisibility(View.VISIBLE);
        }
        this.primaryButton = (Button)findViewById(ViewIds.activation_validBtn);
        this.primaryButton.setOnClickListener(this);
        this.secondaryButton = (Button)findViewById(ViewIds.activation_cancelBtn);
        this.secondaryButton.setOnClickListener(this);
        this.tertiaryButton = (Button)findViewById(ViewIds.activation_backBtn);
        this.tertiaryButton.setOnClickListener(this);
    }

    private void showInsufficientScreen () {
        setContentView(LayoutIds.insufficient_screen);
        this.primaryButton = (Button)findViewById(ViewIds.insufficient_cancelBtn);
        this.primaryButton.setOnClickListener(this);
    }

    private void openCgv () {
        // Opens the URL that PXInapp returns for "CGV" with an ACTION_VIEW intent, which the
        // system hands to an app that can view it.
        Uri uri = Uri.parse(PXInapp.getUrl("CGV"));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    private void clearButtons () {
        this.primaryButton = this.secondaryButton = this.tertiaryButton = this.quaternaryButton = null;
    }

    public void onClick (View v) {
        // The same button field means something different on each screen, so the state is checked
        // first and the view is then compared with the buttons the current screen assigned.
        switch (this.state) {
            case eBuy:
                if (v == this.primaryButton) {
                    setState(PixtelScreen.eSend);
                }
                if (v == this.secondaryButton) {
                    setState(PixtelScreen.eCode);
                }
                if (v == this.tertiaryButton) {
                    openCgv();
                }
                if (v == this.quaternaryButton) {
                    finish();
                }
                break;
            case eBuyWithCode:
                if (v == this.primaryButton) {
                    setState(PixtelScreen.eSend);
                }
                if (v == this.secondaryButton) {
                    setState(PixtelScreen.eCode);
                }
                if (v == this.tertiaryButton) {
                    finish();
                }
                break;
            case eCode:
                // Validate re-enters the code state, which runs the code check in
                // showActivationScreen without rebuilding the layout.
                if (v == this.primaryButton) {
                    setState(PixtelScreen.eCode);
                }
                // The button with the cancel id leads back to the buy-with-code screen, while the
                // one with the back id closes the activity.
                if (v == this.secondaryButton) {
                    setState(PixtelScreen.eBuyWithCode);
                }
                if (v == this.tertiaryButton) {
                    finish();
                }
                break;
            // Each of these screens assigns only a primary button, and it closes the activity.
            case ePaymentInProgress:
            case ePaymentOk:
            case eSend:
            case eInsufficientCredit:
                if (v == this.primaryButton) {
                    finish();
                }
                break;
            case eSendImpossible:
                // Retry goes back through the send state, which checks the payment again before it
                // starts a new one.
                if (v == this.primaryButton) {
                    setState(PixtelScreen.eSend);
                }
                if (v == this.secondaryButton) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with PXInapp as the receiver of payment results, which arrive in
        // onPayment.
        PXInapp.setPaymentCallback(this);
        productId = getIntent().getIntExtra("productId", -1);
        description = getIntent().getStringExtra("description");
        setState(PixtelScreen.eBuy);
    }

    @Override
    public void onPayment(PXInappProduct paramPXInappProduct, int ret) {
        // A null product is ignored. Among negative codes, -5, -4 and -3 each select a screen; any
        // other negative value is only logged and leaves the screen as it is.
        if( paramPXInappProduct != null ) {
            if(ret < 0) {
                switch(ret) {
                case -5:
                    setState(PixtelScreen.eInsufficientCredit);
                    break;
                case -4:
                    setState(PixtelScreen.eBuyWithCode);
                    break;
                case -3:
                    setState(PixtelScreen.eSendImpossible);
                    break;
                default:
                    Log.e("Pixtel", "payment finished with an unexpected value");
                }
            } else {
                // Any value of 0 or more counts as success: the paid screen is shown first, then
                // the handler, if one is set, gets the product id as a string, so id 12 becomes
                // "12".
                setState(PixtelScreen.ePaymentOk);
                if( PixtelConfig.handler != null ) {
                    PixtelConfig.handler.onPurchased(String.valueOf(paramPXInappProduct.id));
                }
            }
        }
    }
}
