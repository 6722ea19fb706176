/*
 * Immutable menu entry pairing a URL with Android string and drawable resource ids, on top of the
 * id handled by BaseMenu.
 */
package com.prireria.fannex.timeout.entity.menu;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * Section-Menu data class.
 */
public class SectionMenu extends BaseMenu {

    private final String url;

    @StringRes
    private final int titleRes;

    @DrawableRes
    private final int imageRes;

    public String getUrl() {
        return url;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public SectionMenu(String id, String url, int titleRes, int imageRes) {
        super(id);

        this.url = url;
        this.titleRes = titleRes;
        this.imageRes = imageRes;

    }
}
