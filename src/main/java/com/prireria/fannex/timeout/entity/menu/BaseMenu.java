package com.prireria.fannex.timeout.entity.menu;

/**
 * Base of the bottom-sheet menu items. The code is the feature code the item stands for.
 */
public abstract class BaseMenu {

    /**
     * The field is final, so an item's code cannot change after it is built.
     */
    private final String code;

    public BaseMenu(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
