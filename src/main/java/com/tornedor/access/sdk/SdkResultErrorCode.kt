/*
 * Maps each SDK failure kind to a numeric code in the 30000 to 30005 range.
 */
package com.tornedor.access.sdk

enum class SdkResultErrorCode(val value: Int) {

    //预获取可通行失败
    PREFETCH(30000),
    //匹配Presence失败
    PRESENCE_NOT_FOUND(30001),
    //当前Presence不支持通行
    READER_STATUS_NOT_AVAILABLE(30002),

    //不存在可通行的个人信息
    SELF_PRESENCE_NOT_FOUND(30003),
    //撤销用户通行权限
    REVOKE_USER(30004),
    USER_COMMAND_NOT_ALLOWED(30005),
}
