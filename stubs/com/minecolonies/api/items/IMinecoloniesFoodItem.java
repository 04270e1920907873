// MineColonies stand-in.
package com.minecolonies.api.items;

public interface IMinecoloniesFoodItem {
    int getTier();
}
