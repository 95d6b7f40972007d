/*
 * Builds a lookup table once, at class load, from the ordinal of each GeneratedMessageLite
 * MethodToInvoke constant to a fixed case number from 1 to 7. A switch on that enum can index the
 * table with ordinal(), so its case numbers stay stable whatever order the enum declares its
 * constants in. Any slot without an entry keeps the default 0.
 */
package app.nativeconfig;

import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;

public abstract class MessageMethodSwitchMap {

    // Case number for each MethodToInvoke constant.
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke;

    static {
        // Sized from values().length, so every ordinal of the enum loaded at run time is a valid
        // index.
        int[] map = new int[GeneratedMessageLite$MethodToInvoke.values().length];
        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = map;
        try {
            // Each entry has its own try block, so a constant absent at run time skips only that
            // entry and the remaining entries are still set.
            map[GeneratedMessageLite$MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite$MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite$MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite$MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite$MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite$MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite$MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
