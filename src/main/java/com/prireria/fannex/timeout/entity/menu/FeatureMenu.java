/*
 * Menu item that adds a string resource for its title and a drawable resource for its image to the
 * feature code kept by BaseMenu.
 */
package com.prireria.fannex.timeout.entity.menu;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * Feature-Menu data class.
 */
public class FeatureMenu extends BaseMenu {

    @StringRes
    private final int titleRes;

    @DrawableRes
    private final int imageRes;

    public int getTitleRes() {
        return titleRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    /**
     * The code goes to BaseMenu; both ints are resource ids, as the annotations check, not literal
     * text or image data.
     */
    public FeatureMenu(String code, @StringRes int titleRes, @DrawableRes int imageRes) {
        super(code);

        this.titleRes = titleRes;
        this.imageRes = imageRes;

    }
}
