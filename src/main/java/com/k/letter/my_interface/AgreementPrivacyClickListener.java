package com.k.letter.my_interface;

/**
 * Taps in the agreement and privacy dialog.
 */
public interface AgreementPrivacyClickListener {

    void userAgreementClick();

    void privacy_policyClick();

    void agreeClick();

    void exitClick();

}
