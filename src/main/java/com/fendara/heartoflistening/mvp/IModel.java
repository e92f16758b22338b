/*
 * Marker type for model classes; it declares no methods.
 */
package com.fendara.heartoflistening.mvp;

public interface IModel {

}
