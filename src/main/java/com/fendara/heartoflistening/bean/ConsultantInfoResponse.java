/*
 * Empty response type with no fields.
 */
package com.fendara.heartoflistening.bean;

public class ConsultantInfoResponse {
}
