/*
 * Value type for one menu row: its MenuType and an optional title, with equality, hash and text
 * built from both.
 */
package app.menu;

import util.Utils;

public final class MenuOptionModel {
    public final MenuType menuType;
    public final String title;

    public MenuOptionModel(MenuType menuType, String title) {
        this.menuType = menuType;
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuOptionModel)) {
            return false;
        }
        MenuOptionModel option = (MenuOptionModel) other;
        // MenuType is compared by identity and title by value, so two null titles count as equal.
        return this.menuType == option.menuType && Utils.areEqual(this.title, option.title);
    }

    @Override
    public final int hashCode() {
        // 31 times the type's hash, plus the title's hash, with a null title counting as 0.
        int result = this.menuType.hashCode() * 31;
        String str = this.title;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "MenuOptionModel(menuType=" + this.menuType + ", title=" + this.title + ")";
    }
}
