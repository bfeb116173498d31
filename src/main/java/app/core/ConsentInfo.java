package app.core;

import android.content.Context;

import app.userconsent.ConsentInformationImpl;

/**
 * The consent information under the name the privacy-options entry point uses; it is
 * ConsentInformationImpl.
 */
public final class ConsentInfo extends ConsentInformationImpl {
    public ConsentInfo(Context context, FormManager formLoader) {
        super(context, formLoader);
    }
}
