package com.sydabex.sanskar.pyramidtutorials;

/**
 * Constants shared by the push service and the screens that listen to it.
 */
public final class CommonUtilities {

    public static final String DISPLAY_MESSAGE_ACTION = "com.sydabex.sanskar.pyramidtutorials.DISPLAY_MESSAGE";
}
