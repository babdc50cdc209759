// Stand-in for Essentials' IEssentials: its item db and its kits.
package com.earth2me.essentials;

public interface IEssentials {

    ItemDb getItemDb();

    Kits getKits();
}
