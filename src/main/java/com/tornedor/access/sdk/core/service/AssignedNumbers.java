/*
 * Holds fixed identifiers for the service layer to match against: two integer constants and three
 * enums that map named services, characteristics and descriptors to UUIDs. Each enum parses its
 * UUID strings once, when the enum class is initialised. Each also offers a fromUuid lookup that
 * scans values() in declaration order and returns null when nothing matches.
 */
package com.tornedor.access.sdk.core.service;

import java.util.UUID;

public class AssignedNumbers {
    public static final  int COMPANY_ID = 0x0304;
    public static final int APPLE_INC = 76;

    public enum Service {
        LEGACY_FIXED("03040000-2aae-4d26-ad62-03e9a8637ebd"),
        LEGACY_ROAMING("03040100-2aae-4d26-ad62-03e9a8637ebd"),
        FIXED("0000fdb0-0000-1000-8000-00805f9b34fb"),
        ROAMING("0000fdb1-0000-1000-8000-00805f9b34fb"),
        DEVICE_ADMIN("03040200-2aae-4d26-ad62-03e9a8637ebd");

        public final UUID uuid;

        Service(UUID uuid) {
            this.uuid = uuid;
        }

        /**
         * UUID.fromString throws IllegalArgumentException on a malformed string, which would fail
         * the whole enum's class initialisation, so every literal in this enum must be a valid
         * UUID.
         */
        Service(String uuid) {
            this(UUID.fromString(uuid));
        }

        /**
         * Linear scan over values(). A null or unknown uuid returns null, so callers must
         * null-check. If two entries ever shared a UUID, the one declared first would win.
         */
        public static Service fromUuid(UUID uuid) {
            for (Service entry : values()) {
                if (entry.uuid.equals(uuid)) return entry;
            }
            return null;
        }
    }

    public enum Characteristic {
        NONCE("03040004-2aae-4d26-ad62-03e9a8637ebd"),
        COMMAND("03040005-2aae-4d26-ad62-03e9a8637ebd"),
        ROAMING("03040101-2aae-4d26-ad62-03e9a8637ebd"),
        CHALLENGE("03040103-2aae-4d26-ad62-03e9a8637ebd"),
        HEALTH("03040301-2aae-4d26-ad62-03e9a8637ebd"),
        MODEL("00002a24-0000-1000-8000-00805f9b34fb"),
        FW_VER("00002a26-0000-1000-8000-00805f9b34fb"),
        HW_VER("00002a27-0000-1000-8000-00805f9b34fb"),
        SW_VER("00002a28-0000-1000-8000-00805f9b34fb"),
        ADMIN_OTA_DATA("03040201-2aae-4d26-ad62-03e9a8637ebd"),      //Custom
        /**
         * Upper-case literals in the following entries parse to the same UUID as lower-case text
         * would, because UUID equality compares the parsed bits, not the string.
         */
        ADMIN_OTA_STATUS("03040202-2aae-4d26-ad62-03e9a8637ebd")     //Custom
        , HEALTH_KIOSK("15D708B2-0384-4B29-B10B-18B9B0406D12")       //Custom
        , L2CAP("ABDD3056-28FA-441D-A470-55A75A52553A");

        public final UUID uuid;

        Characteristic(UUID uuid) {
            this.uuid = uuid;
        }

        Characteristic(String uuid) {
            this(UUID.fromString(uuid));
        }

        public static Characteristic fromUuid(UUID uuid) {
            for (Characteristic entry : values()) {
                if (entry.uuid.equals(uuid)) return entry;
            }
            return null;
        }
    }

    public enum Descriptor {
        CCCD_ID("00002902-0000-1000-8000-00805f9b34fb");

        public final UUID uuid;

        Descriptor(UUID uuid) {
            this.uuid = uuid;
        }

        Descriptor(String uuid) {
            this(UUID.fromString(uuid));
        }

        public static Descriptor fromUuid(UUID uuid) {
            for (Descriptor entry : values()) {
                if (entry.uuid.equals(uuid)) return entry;
            }
            return null;
        }
    }
}
