package com.sydabex.sanskar.pyramidtutorials;

/**
 * Implemented by screens that look up their views in one place.
 */
public interface ICommonUtilities {

    void bindUiElements();
}
