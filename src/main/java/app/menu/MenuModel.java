/*
 * Value type that pairs a SynopticModel with its menu options, building equality, hash and text
 * from both fields.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

import synoptic.SynopticModel;
import util.Utils;

public final class MenuModel {

    public final SynopticModel synopticModel;

    public final List<MenuOptionModel> options;

    public MenuModel(SynopticModel synopticModel, ArrayList<MenuOptionModel> options) {
        this.synopticModel = synopticModel;
        this.options = options;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuModel)) {
            return false;
        }
        MenuModel model = (MenuModel) other;
        // List equality depends on order, so the same options in a different order make the two
        // models unequal.
        return Utils.areEqual(this.synopticModel, model.synopticModel) && Utils.areEqual(this.options, model.options);
    }

    @Override
    public final int hashCode() {
        // The hash is options.hashCode() + 31 × synopticModel.hashCode(); unlike equals, it needs
        // synopticModel to be non-null.
        return this.options.hashCode() + (this.synopticModel.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MenuModel(synopticModel=" + this.synopticModel + ", options=" + this.options + ")";
    }
}
