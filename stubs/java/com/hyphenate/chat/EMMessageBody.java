/*
 * Stand-in for the Easemob chat SDK's message body.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
