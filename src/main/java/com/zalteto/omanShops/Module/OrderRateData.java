package com.zalteto.omanShops.Module;

import java.io.Serializable;

/**
 * One rating entry of an order. Nothing reads its content, so it maps no keys. Serializable so
 * that OrderDetails can be serialized and Order's writeList can write it into a Parcel.
 */
public class OrderRateData implements Serializable {
}
