/*
 * Closed set of four singleton unlock states, so a when over them can be exhaustive.
 */
package com.tornedor.access.sdk

sealed class UnlockStatus {
    object Normal : UnlockStatus()                  //默认状态
    object Unlocking : UnlockStatus()               //正在解锁
    object UnlockSuccess : UnlockStatus()           //解锁成功
    object UnlockFailed : UnlockStatus()            //解锁失败
}
