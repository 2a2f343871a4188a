package com.tornedor.access.sdk.model.health

/**
 * As a data class, equality compares every field, including exp and nbf.
 */
data class ReaderCommandToken(
    val id: String,
    val type: String,
    val trigger: String,
    val tok: String,
    val key: String,
    val kid: String,
    val exp: Long,
    val nbf: Long,
    val presenceId: String
) {

    companion object {
        // Command IDs
        const val ID_RESET                = "reset"
        const val ID_RESET_TO_FACTORY_SW  = "reset-to-factory-sw"     // resets to factory sw config
        const val ID_RESET_TO_FACTORY_FW  = "reset-to-factory-fw"     // resets to factory firmware
        const val ID_IDENTIFY             = "identify"
        const val ID_CONFIGURE_ID         = "configure-id"            // used for provisioning
        const val ID_CONFIGURE_OSDP       = "configure-osdp"
        const val ID_CONFIGURE_THEME_DEFAULT  = "configure-theme-default"
        const val ID_CONFIGURE_THEME_LOGO     = "configure-theme-logo"

        // Buffer used to treat a token as expired early:
        // i.e. expiring in 5 minutes or already expired
        const val EXPIRE_CHECK_BUFFER     = 5 * 60 * 1000L  // 5min in ms
    }

    /**
     * Matches are exact and case-sensitive against the ID constants.
     */
    fun isResetCommand(): Boolean = id == ID_RESET

    fun isIdentifyCommand(): Boolean = id == ID_IDENTIFY

    fun isProvisionCommand(): Boolean = id == ID_CONFIGURE_ID

    fun isResetSWCommand(): Boolean = id == ID_RESET_TO_FACTORY_SW

    fun isResetFWCommand(): Boolean = id == ID_RESET_TO_FACTORY_FW

    /**
     * exp is in epoch milliseconds. True once less than five minutes remain, e.g. exp = now + 4
     * min gives true, now + 6 min gives false, and exactly 5 min gives false.
     */
    fun isExpireOrAboutToExpire(): Boolean =
        exp <= System.currentTimeMillis() || exp - EXPIRE_CHECK_BUFFER < System.currentTimeMillis()

}
