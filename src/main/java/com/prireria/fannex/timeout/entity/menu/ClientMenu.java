/*
 * Immutable menu entry that adds a view URL, icon URL, name and web-controls flag to the id
 * handled by BaseMenu, which the constructor passes up first.
 */
package com.prireria.fannex.timeout.entity.menu;

/**
 * Client-Menu data class.
 */
public class ClientMenu extends BaseMenu {

    private final String viewUrl;
    private final String iconUrl;
    private final String name;
    private final Boolean showWebControls;

    public String getViewUrl() {
        return viewUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * The boxed Boolean may be null; testing it directly in a condition unboxes it and throws
     * NullPointerException.
     */
    public Boolean getShowWebControls() {
        return showWebControls;
    }

    public ClientMenu(String id, String viewUrl, String iconUrl,
                      String name, Boolean showWebControls) {
        super(id);

        this.viewUrl = viewUrl;
        this.iconUrl = iconUrl;
        this.name = name;
        this.showWebControls = showWebControls;

    }
}
