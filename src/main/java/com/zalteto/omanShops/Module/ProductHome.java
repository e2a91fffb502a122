package com.zalteto.omanShops.Module;

/**
 * A product of the home sections and the home search, with the keys of SeenProducts. type is the
 * product kind the server sends with it.
 */
public class ProductHome extends SeenProducts {
}
