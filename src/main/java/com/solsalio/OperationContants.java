/*
 * Holds two string operation codes as shared constants.
 */
package com.solsalio;

/********************操作码定义********************/
public final class OperationContants
{
	public static final String clickOpen="1000";
	public static final String clickClose="1001";
}
