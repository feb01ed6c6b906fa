package com.zoho.desk.platform.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class. The message, builder, read interface and enum types are nested inside it.
 */
public final class ZPlatformUIProto {
    /**
     * An immutable message holding nine repeated fields. These are animations, conditional styles,
     * dark and light colors, font styles, navigations, screens, UI patterns and UI states. Changes
     * are made only through Builder.
     */
    public static final class ZPApp extends GeneratedMessageLite<ZPApp, ZPApp.Builder> implements ZPAppOrBuilder {
        /**
         * This is one shared empty message, used as the builder's starting point and as the
         * default for the type. It must never be mutated. Every builder write goes through
         * copyOnWrite so that it works on a private copy instead.
         */
        private static final ZPApp DEFAULT_INSTANCE = new ZPApp();

        /**
         * A mutable builder over a ZPApp instance. Every mutator returns this so calls can be
         * chained. Each mutator copies before it writes, and each getter reads the current
         * instance without copying.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ZPApp, Builder> implements ZPAppOrBuilder {
            public Builder() {
                // The builder starts from the shared empty message rather than a fresh one. The
                // first mutating call copies it, so nothing is allocated until a field is actually
                // written.
                super(ZPApp.DEFAULT_INSTANCE);
            }

            /**
             * This appends every element of the iterable in order, after copying the instance. The
             * message's own method determines how null elements are handled.
             */
            public Builder addAllAnimations(Iterable<? extends ZPAnimationPattern> iterable) {
                // copyOnWrite must come before every mutation. The builder starts out pointing at
                // the shared DEFAULT_INSTANCE, and after build() its instance may already be
                // handed out as an immutable message. Writing without this call would change
                // objects other code already holds. Every mutator below follows the same
                // copy-then-delegate order.
                copyOnWrite();
                ((ZPApp) this.instance).addAllAnimations(iterable);
                return this;
            }

            public Builder addAllConditionalStyles(Iterable<? extends ZPConditionalStyle> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllConditionalStyles(iterable);
                return this;
            }

            public Builder addAllDarkColors(Iterable<? extends ZPColorRGB> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllDarkColors(iterable);
                return this;
            }

            public Builder addAllFontStyles(Iterable<? extends ZPFontStyle> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllFontStyles(iterable);
                return this;
            }

            public Builder addAllLightColors(Iterable<? extends ZPColorRGB> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllLightColors(iterable);
                return this;
            }

            public Builder addAllNavigations(Iterable<? extends ZPNavigation> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllNavigations(iterable);
                return this;
            }

            public Builder addAllScreens(Iterable<? extends ZPScreen> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllScreens(iterable);
                return this;
            }

            public Builder addAllUiPatterns(Iterable<? extends ZPPattern> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllUiPatterns(iterable);
                return this;
            }

            public Builder addAllUiStates(Iterable<? extends ZPScreenState> iterable) {
                copyOnWrite();
                ((ZPApp) this.instance).addAllUiStates(iterable);
                return this;
            }

            /**
             * The index form inserts at position i and shifts later elements. The message's own
             * method determines what happens when i is outside the current size.
             */
            public Builder addAnimations(int i, ZPAnimationPattern.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addAnimations(i, builder);
                return this;
            }

            /**
             * This is the same insertion by index, taking an already built element instead of its
             * builder.
             */
            public Builder addAnimations(int i, ZPAnimationPattern zPAnimationPattern) {
                copyOnWrite();
                ((ZPApp) this.instance).addAnimations(i, zPAnimationPattern);
                return this;
            }

            /**
             * The form without an index appends at the end of the repeated field.
             */
            public Builder addAnimations(ZPAnimationPattern.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addAnimations(builder);
                return this;
            }

            public Builder addAnimations(ZPAnimationPattern zPAnimationPattern) {
                copyOnWrite();
                ((ZPApp) this.instance).addAnimations(zPAnimationPattern);
                return this;
            }

            public Builder addConditionalStyles(int i, ZPConditionalStyle.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addConditionalStyles(i, builder);
                return this;
            }

            public Builder addConditionalStyles(int i, ZPConditionalStyle zPConditionalStyle) {
                copyOnWrite();
                ((ZPApp) this.instance).addConditionalStyles(i, zPConditionalStyle);
                return this;
            }

            public Builder addConditionalStyles(ZPConditionalStyle.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addConditionalStyles(builder);
                return this;
            }

            public Builder addConditionalStyles(ZPConditionalStyle zPConditionalStyle) {
                copyOnWrite();
                ((ZPApp) this.instance).addConditionalStyles(zPConditionalStyle);
                return this;
            }

            public Builder addDarkColors(int i, ZPColorRGB.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addDarkColors(i, builder);
                return this;
            }

            public Builder addDarkColors(int i, ZPColorRGB zPColorRGB) {
                copyOnWrite();
                ((ZPApp) this.instance).addDarkColors(i, zPColorRGB);
                return this;
            }

            public Builder addDarkColors(ZPColorRGB.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addDarkColors(builder);
                return this;
            }

            public Builder addDarkColors(ZPColorRGB zPColorRGB) {
                copyOnWrite();
                ((ZPApp) this.instance).addDarkColors(zPColorRGB);
                return this;
            }

            public Builder addFontStyles(int i, ZPFontStyle.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addFontStyles(i, builder);
                return this;
            }

            public Builder addFontStyles(int i, ZPFontStyle zPFontStyle) {
                copyOnWrite();
                ((ZPApp) this.instance).addFontStyles(i, zPFontStyle);
                return this;
            }

            public Builder addFontStyles(ZPFontStyle.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addFontStyles(builder);
                return this;
            }

            public Builder addFontStyles(ZPFontStyle zPFontStyle) {
                copyOnWrite();
                ((ZPApp) this.instance).addFontStyles(zPFontStyle);
                return this;
            }

            public Builder addLightColors(int i, ZPColorRGB.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addLightColors(i, builder);
                return this;
            }

            public Builder addLightColors(int i, ZPColorRGB zPColorRGB) {
                copyOnWrite();
                ((ZPApp) this.instance).addLightColors(i, zPColorRGB);
                return this;
            }

            public Builder addLightColors(ZPColorRGB.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addLightColors(builder);
                return this;
            }

            public Builder addLightColors(ZPColorRGB zPColorRGB) {
                copyOnWrite();
                ((ZPApp) this.instance).addLightColors(zPColorRGB);
                return this;
            }

            public Builder addNavigations(int i, ZPNavigation.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addNavigations(i, builder);
                return this;
            }

            public Builder addNavigations(int i, ZPNavigation zPNavigation) {
                copyOnWrite();
                ((ZPApp) this.instance).addNavigations(i, zPNavigation);
                return this;
            }

            public Builder addNavigations(ZPNavigation.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addNavigations(builder);
                return this;
            }

            public Builder addNavigations(ZPNavigation zPNavigation) {
                copyOnWrite();
                ((ZPApp) this.instance).addNavigations(zPNavigation);
                return this;
            }

            public Builder addScreens(int i, ZPScreen.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addScreens(i, builder);
                return this;
            }

            public Builder addScreens(int i, ZPScreen zPScreen) {
                copyOnWrite();
                ((ZPApp) this.instance).addScreens(i, zPScreen);
                return this;
            }

            public Builder addScreens(ZPScreen.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addScreens(builder);
                return this;
            }

            public Builder addScreens(ZPScreen zPScreen) {
                copyOnWrite();
                ((ZPApp) this.instance).addScreens(zPScreen);
                return this;
            }

            public Builder addUiPatterns(int i, ZPPattern.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiPatterns(i, builder);
                return this;
            }

            public Builder addUiPatterns(int i, ZPPattern zPPattern) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiPatterns(i, zPPattern);
                return this;
            }

            public Builder addUiPatterns(ZPPattern.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiPatterns(builder);
                return this;
            }

            public Builder addUiPatterns(ZPPattern zPPattern) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiPatterns(zPPattern);
                return this;
            }

            public Builder addUiStates(int i, ZPScreenState.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiStates(i, builder);
                return this;
            }

            public Builder addUiStates(int i, ZPScreenState zPScreenState) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiStates(i, zPScreenState);
                return this;
            }

            public Builder addUiStates(ZPScreenState.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiStates(builder);
                return this;
            }

            public Builder addUiStates(ZPScreenState zPScreenState) {
                copyOnWrite();
                ((ZPApp) this.instance).addUiStates(zPScreenState);
                return this;
            }

            /**
             * This empties only the animations list. The other eight repeated fields are left as
             * they are.
             */
            public Builder clearAnimations() {
                copyOnWrite();
                ((ZPApp) this.instance).clearAnimations();
                return this;
            }

            public Builder clearConditionalStyles() {
                copyOnWrite();
                ((ZPApp) this.instance).clearConditionalStyles();
                return this;
            }

            public Builder clearDarkColors() {
                copyOnWrite();
                ((ZPApp) this.instance).clearDarkColors();
                return this;
            }

            public Builder clearFontStyles() {
                copyOnWrite();
                ((ZPApp) this.instance).clearFontStyles();
                return this;
            }

            public Builder clearLightColors() {
                copyOnWrite();
                ((ZPApp) this.instance).clearLightColors();
                return this;
            }

            public Builder clearNavigations() {
                copyOnWrite();
                ((ZPApp) this.instance).clearNavigations();
                return this;
            }

            public Builder clearScreens() {
                copyOnWrite();
                ((ZPApp) this.instance).clearScreens();
                return this;
            }

            public Builder clearUiPatterns() {
                copyOnWrite();
                ((ZPApp) this.instance).clearUiPatterns();
                return this;
            }

            public Builder clearUiStates() {
                copyOnWrite();
                ((ZPApp) this.instance).clearUiStates();
                return this;
            }

            public ZPAnimationPattern getAnimations(int i) {
                // Reads do not call copyOnWrite, because looking at the current instance never
                // needs a private copy. Count and indexed getters all rely on this.
                return instance.getAnimations(i);
            }

            /**
             * This reports the current element count of the repeated field. It is 0 for a builder
             * that has not added anything yet.
             */
            public int getAnimationsCount() {
                return instance.getAnimationsCount();
            }

            public List<ZPAnimationPattern> getAnimationsList() {
                // The list is wrapped read-only so callers cannot edit the builder's repeated
                // field directly. A direct edit would skip copyOnWrite and could reach a list
                // shared with a built message. The other *List getters below wrap their lists the
                // same way.
                return Collections.unmodifiableList(((ZPApp) this.instance).getAnimationsList());
            }

            public ZPConditionalStyle getConditionalStyles(int i) {
                return instance.getConditionalStyles(i);
            }

            public int getConditionalStylesCount() {
                return instance.getConditionalStylesCount();
            }

            public List<ZPConditionalStyle> getConditionalStylesList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getConditionalStylesList());
            }

            public ZPColorRGB getDarkColors(int i) {
                return instance.getDarkColors(i);
            }

            public int getDarkColorsCount() {
                return instance.getDarkColorsCount();
            }

            public List<ZPColorRGB> getDarkColorsList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getDarkColorsList());
            }

            public ZPFontStyle getFontStyles(int i) {
                return instance.getFontStyles(i);
            }

            public int getFontStylesCount() {
                return instance.getFontStylesCount();
            }

            public List<ZPFontStyle> getFontStylesList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getFontStylesList());
            }

            public ZPColorRGB getLightColors(int i) {
                return instance.getLightColors(i);
            }

            public int getLightColorsCount() {
                return instance.getLightColorsCount();
            }

            public List<ZPColorRGB> getLightColorsList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getLightColorsList());
            }

            public ZPNavigation getNavigations(int i) {
                return instance.getNavigations(i);
            }

            public int getNavigationsCount() {
                return instance.getNavigationsCount();
            }

            public List<ZPNavigation> getNavigationsList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getNavigationsList());
            }

            public ZPScreen getScreens(int i) {
                return instance.getScreens(i);
            }

            public int getScreensCount() {
                return instance.getScreensCount();
            }

            public List<ZPScreen> getScreensList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getScreensList());
            }

            public ZPPattern getUiPatterns(int i) {
                return instance.getUiPatterns(i);
            }

            public int getUiPatternsCount() {
                return instance.getUiPatternsCount();
            }

            public List<ZPPattern> getUiPatternsList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getUiPatternsList());
            }

            public ZPScreenState getUiStates(int i) {
                return instance.getUiStates(i);
            }

            public int getUiStatesCount() {
                return instance.getUiStatesCount();
            }

            public List<ZPScreenState> getUiStatesList() {
                return Collections.unmodifiableList(((ZPApp) this.instance).getUiStatesList());
            }

            /**
             * This removes the element at position i, so later elements move down by one.
             */
            public Builder removeAnimations(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeAnimations(i);
                return this;
            }

            public Builder removeConditionalStyles(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeConditionalStyles(i);
                return this;
            }

            public Builder removeDarkColors(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeDarkColors(i);
                return this;
            }

            public Builder removeFontStyles(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeFontStyles(i);
                return this;
            }

            public Builder removeLightColors(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeLightColors(i);
                return this;
            }

            public Builder removeNavigations(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeNavigations(i);
                return this;
            }

            public Builder removeScreens(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeScreens(i);
                return this;
            }

            public Builder removeUiPatterns(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeUiPatterns(i);
                return this;
            }

            public Builder removeUiStates(int i) {
                copyOnWrite();
                ((ZPApp) this.instance).removeUiStates(i);
                return this;
            }

            /**
             * This replaces the element at position i without changing the list size.
             */
            public Builder setAnimations(int i, ZPAnimationPattern.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setAnimations(i, builder);
                return this;
            }

            public Builder setAnimations(int i, ZPAnimationPattern zPAnimationPattern) {
                copyOnWrite();
                ((ZPApp) this.instance).setAnimations(i, zPAnimationPattern);
                return this;
            }

            public Builder setConditionalStyles(int i, ZPConditionalStyle.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setConditionalStyles(i, builder);
                return this;
            }

            public Builder setConditionalStyles(int i, ZPConditionalStyle zPConditionalStyle) {
                copyOnWrite();
                ((ZPApp) this.instance).setConditionalStyles(i, zPConditionalStyle);
                return this;
            }

            public Builder setDarkColors(int i, ZPColorRGB.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setDarkColors(i, builder);
                return this;
            }

            public Builder setDarkColors(int i, ZPColorRGB zPColorRGB) {
                copyOnWrite();
                ((ZPApp) this.instance).setDarkColors(i, zPColorRGB);
                return this;
            }

            public Builder setFontStyles(int i, ZPFontStyle.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setFontStyles(i, builder);
                return this;
            }

            public Builder setFontStyles(int i, ZPFontStyle zPFontStyle) {
                copyOnWrite();
                ((ZPApp) this.instance).setFontStyles(i, zPFontStyle);
                return this;
            }

            public Builder setLightColors(int i, ZPColorRGB.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setLightColors(i, builder);
                return this;
            }

            public Builder setLightColors(int i, ZPColorRGB zPColorRGB) {
                copyOnWrite();
                ((ZPApp) this.instance).setLightColors(i, zPColorRGB);
                return this;
            }

            public Builder setNavigations(int i, ZPNavigation.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setNavigations(i, builder);
                return this;
            }

            public Builder setNavigations(int i, ZPNavigation zPNavigation) {
                copyOnWrite();
                ((ZPApp) this.instance).setNavigations(i, zPNavigation);
                return this;
            }

            public Builder setScreens(int i, ZPScreen.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setScreens(i, builder);
                return this;
            }

            public Builder setScreens(int i, ZPScreen zPScreen) {
                copyOnWrite();
                ((ZPApp) this.instance).setScreens(i, zPScreen);
                return this;
            }

            public Builder setUiPatterns(int i, ZPPattern.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setUiPatterns(i, builder);
                return this;
            }

            public Builder setUiPatterns(int i, ZPPattern zPPattern) {
                copyOnWrite();
                ((ZPApp) this.instance).setUiPatterns(i, zPPattern);
                return this;
            }

            public Builder setUiStates(int i, ZPScreenState.Builder builder) {
                copyOnWrite();
                ((ZPApp) this.instance).setUiStates(i, builder);
                return this;
            }

            public Builder setUiStates(int i, ZPScreenState zPScreenState) {
                copyOnWrite();
                ((ZPApp) this.instance).setUiStates(i, zPScreenState);
                return this;
            }
        }
    }

    /**
     * Read-only view shared by the message and its builder, so code that only reads fields can
     * accept either one. Each repeated field offers an indexed getter, a count and a list view.
     */
    public interface ZPAppOrBuilder extends MessageLiteOrBuilder {
        ZPAnimationPattern getAnimations(int i);

        int getAnimationsCount();

        List<ZPAnimationPattern> getAnimationsList();

        ZPConditionalStyle getConditionalStyles(int i);

        int getConditionalStylesCount();

        List<ZPConditionalStyle> getConditionalStylesList();

        ZPColorRGB getDarkColors(int i);

        int getDarkColorsCount();

        List<ZPColorRGB> getDarkColorsList();

        /**
         * This is overridden here only to keep it visible on this interface. The implementing
         * class decides what it returns.
         */
        @Override
        MessageLite getDefaultInstanceForType();

        ZPFontStyle getFontStyles(int i);

        int getFontStylesCount();

        List<ZPFontStyle> getFontStylesList();

        ZPColorRGB getLightColors(int i);

        int getLightColorsCount();

        List<ZPColorRGB> getLightColorsList();

        ZPNavigation getNavigations(int i);

        int getNavigationsCount();

        List<ZPNavigation> getNavigationsList();

        ZPScreen getScreens(int i);

        int getScreensCount();

        List<ZPScreen> getScreensList();

        ZPPattern getUiPatterns(int i);

        int getUiPatternsCount();

        List<ZPPattern> getUiPatternsList();

        ZPScreenState getUiStates(int i);

        int getUiStatesCount();

        List<ZPScreenState> getUiStatesList();

        /**
         * This is likewise redeclared for visibility only, and it comes from the protobuf base
         * interface.
         */
        @Override
        boolean isInitialized();
    }

    /**
     * The wire numbers are 0 to 3. 0 is noPath, which is also what an unset field reads as under
     * proto3-style defaults.
     */
    public enum ZPLinePathType implements Internal.EnumLite {
        noPath(0),
        linePath(1),
        dashPath(2),
        dotPath(3),
        /**
         * UNRECOGNIZED holds -1 only as a placeholder. forNumber never produces it, and getNumber
         * refuses it. It must not be written back as a number.
         */
        UNRECOGNIZED(-1);
        
        /**
         * These int copies must stay equal to the numbers passed to the constructors above. They
         * let switch statements and constant expressions use the wire numbers, which the enum
         * constants themselves cannot do as int case labels.
         */
        public static final int dashPath_VALUE = 2;
        public static final int dotPath_VALUE = 3;
        public static final int linePath_VALUE = 1;
        public static final int noPath_VALUE = 0;
        /**
         * This adapter lets generic protobuf code turn numbers into constants without knowing this
         * enum. It simply defers to forNumber, so it returns null on unknown numbers too.
         */
        public static final Internal.EnumLiteMap<ZPLinePathType> valueMap = new Internal.EnumLiteMap<ZPLinePathType>() {
            @Override
            public ZPLinePathType findValueByNumber(int i) {
                return ZPLinePathType.forNumber(i);
            }
        };
        /**
         * This is the wire number fixed at construction. Read it through getNumber so that the
         * UNRECOGNIZED check applies.
         */
        public final int number;

        private ZPLinePathType(int i) {
            this.number = i;
        }

        /**
         * This maps a wire number to a constant. Every number other than 0 to 3 yields null,
         * including -1. UNRECOGNIZED is therefore never returned here, so callers must handle null
         * for unknown numbers.
         */
        public static ZPLinePathType forNumber(int i) {
            if (i == 0) {
                return noPath;
            }
            if (i == 1) {
                return linePath;
            }
            if (i == 2) {
                return dashPath;
            }
            // This test is negated, so any number not matched above falls through to null. Only 3
            // reaches dotPath. For example, 4 or -1 return null.
            if (i != 3) {
                return null;
            }
            return dotPath;
        }

        /**
         * This exposes the shared lookup map to generic protobuf code, such as parsing of repeated
         * enum fields.
         */
        public static Internal.EnumLiteMap<ZPLinePathType> internalGetValueMap() {
            return valueMap;
        }

        /**
         * This hands out the single shared verifier instance, so no verifier is created per call.
         */
        public static Internal.EnumVerifier internalGetVerifier() {
            return ZPLinePathTypeVerifier.instance;
        }

        /**
         * This is an older alias kept for callers. It behaves exactly like forNumber, including
         * returning null on unknown numbers.
         */
        @Deprecated
        public static ZPLinePathType valueOf(int i) {
            return forNumber(i);
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no real wire number, so asking for one throws instead of returning
            // -1. Every other constant returns the number it was built with.
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * This is a stateless range check used when values are parsed or validated. One shared
         * instance is enough.
         */
        public static final class ZPLinePathTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier instance = new ZPLinePathTypeVerifier();

            @Override
            public boolean isInRange(int i) {
                // A number counts as in range exactly when forNumber knows it. With the null
                // check, only 0 to 3 pass, and -1 is rejected even though UNRECOGNIZED carries it.
                return ZPLinePathType.forNumber(i) != null;
            }
        }
    }
}
