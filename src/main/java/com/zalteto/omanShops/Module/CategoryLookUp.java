package com.zalteto.omanShops.Module;

/**
 * The categories lookup parsed under key "0" in LookUpData. Nothing reads its content, so it maps
 * no keys and Gson skips the section's fields.
 */
public class CategoryLookUp {
}
