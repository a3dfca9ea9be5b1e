/*
 * One value per purchase screen; PixtelActivity draws the screen and handles clicks by it.
 */
package com.dorrinex.lib.pixtel;

enum PixtelScreen {
    eBuy,
    eBuyWithCode,
    eCode,
    ePaymentInProgress,
    ePaymentOk,
    eSend,
    eSendImpossible,
    eInsufficientCredit;
}
