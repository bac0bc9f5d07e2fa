package com.solsalio;

/********************消息ID定义********************/
public final class MessageContants
{
	/**************过滤消息**************/
	public static final int msgSwitchFilter=1;
}
