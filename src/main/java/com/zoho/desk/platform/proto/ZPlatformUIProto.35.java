package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ZPlatformUIProto {

    /**
     * Read-only view shared by the message and its builder. getOptionsCount is 0 when no option
     * was set, and only indices from 0 to count minus 1 are valid for getOptions.
     */
    public interface ZPConditionalStyleOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        ZPConditionalOption getOptions(int index);

        int getOptionsCount();

        List<ZPConditionalOption> getOptionsList();

        String getUid();

        /**
         * The same value as getUid, encoded as UTF-8 bytes.
         */
        ByteString getUidBytes();

        @Override
        boolean isInitialized();
    }

    public interface ZPFontStyleOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getFontName();

        ByteString getFontNameBytes();

        int getFontSize();

        String getFontStyleUid();

        ByteString getFontStyleUidBytes();

        ZPlatformUIProtoConstants.ZPFontWeightType getFontWeight();

        /**
         * Raw enum number as stored. getFontWeight maps it to a constant, while this getter also
         * keeps numbers that have no constant in ZPFontWeightType.
         */
        int getFontWeightValue();

        @Override
        boolean isInitialized();
    }

    public interface ZPColorRGBOrBuilder extends MessageLiteOrBuilder {
        /**
         * The alpha component is a float, while the other three components are ints.
         */
        float getA();

        int getB();

        String getColorUid();

        ByteString getColorUidBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        int getG();

        int getR();

        String getRUid();

        ByteString getRUidBytes();

        @Override
        boolean isInitialized();
    }

    public interface ZPAnimationPatternOrBuilder extends MessageLiteOrBuilder {
        ZPAnimation getAnimation();

        String getAnimationUid();

        ByteString getAnimationUidBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * Tells an unset animation apart from one set to its default values. getAnimation alone
         * cannot do this, because it returns the default instance when the field is unset.
         */
        boolean hasAnimation();

        @Override
        boolean isInitialized();
    }

    /**
     * Each of the three enum fields has a typed getter and a raw Value getter. Use the raw getter
     * to keep numbers this build has no constant for. hasConfiguration separates an unset
     * configuration from a default one.
     */
    public interface ZPNavigationOrBuilder extends MessageLiteOrBuilder {
        ZPNavigation.ZPNavigationConfiguration getConfiguration();

        @Override
        MessageLite getDefaultInstanceForType();

        String getDestinationId();

        ByteString getDestinationIdBytes();

        String getNavigationKey();

        ByteString getNavigationKeyBytes();

        String getNavigationUid();

        ByteString getNavigationUidBytes();

        ZPNavigation.ZPPresentationStyle getPresentationStyle();

        int getPresentationStyleValue();

        ZPNavigation.ZPTransitionStyle getTransitionStyle();

        int getTransitionStyleValue();

        ZPNavigation.ZPTransitionType getTransitionType();

        int getTransitionTypeValue();

        boolean hasConfiguration();

        @Override
        boolean isInitialized();
    }

    /**
     * getSegmentsCount is 0 when no segment was set. The screen type, scroll animation type and
     * render type each pair a typed getter with a raw Value getter. The has methods separate an
     * unset configuration or pass-on action from a default one.
     */
    public interface ZPScreenOrBuilder extends MessageLiteOrBuilder {
        ZPScreen.ZPScreenConfiguration getConfiguration();

        @Override
        MessageLite getDefaultInstanceForType();

        String getModule();

        ByteString getModuleBytes();

        ZPAction getPassOnAction();

        String getRUid();

        ByteString getRUidBytes();

        ZPlatformUIProtoConstants.ZPScreenType getScreenType();

        int getScreenTypeValue();

        ZPScreen.ZPScrollAnimationType getScrollAnimationType();

        int getScrollAnimationTypeValue();

        ZPSegment getSegments(int index);

        int getSegmentsCount();

        List<ZPSegment> getSegmentsList();

        ZPScreen.ZPRenderType getTypeOfrender();

        int getTypeOfrenderValue();

        String getUid();

        ByteString getUidBytes();

        boolean hasConfiguration();

        boolean hasPassOnAction();

        @Override
        boolean isInitialized();
    }

    /**
     * getPatternsCount is 0 when no pattern was set, and only indices from 0 to count minus 1 are
     * valid for getPatterns.
     */
    public interface ZPPatternOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getPatternUid();

        ByteString getPatternUidBytes();

        ZPItem getPatterns(int index);

        int getPatternsCount();

        List<ZPItem> getPatternsList();

        @Override
        boolean isInitialized();
    }

    /**
     * Protobuf type {@code ZPApp}
     */
    public static final class ZPApp extends
            GeneratedMessageLite<ZPApp, ZPApp.Builder> implements
            ZPAppOrBuilder {

        /**
         * Each repeated field starts as the shared empty list and is never null, so the getters
         * need no null check. Any list that reports isModifiable false, including that shared
         * empty one, must be replaced by a copy through ensureScreensIsMutable before a write.
         */
        private Internal.ProtobufList<ZPScreen> screens_ = emptyProtobufList();

        @Override
        public List<ZPScreen> getScreensList() {
            // Returns the field itself rather than a copy. The OrBuilder variant below returns the
            // same object under a wider element type.
            return screens_;
        }

        public List<? extends ZPScreenOrBuilder>
        getScreensOrBuilderList() {
            return screens_;
        }

        @Override
        public int getScreensCount() {
            return screens_.size();
        }

        @Override
        public ZPScreen getScreens(int index) {
            return screens_.get(index);
        }

        public ZPScreenOrBuilder getScreensOrBuilder(
                int index) {
            return screens_.get(index);
        }

        /**
         * Copy-on-write: only an unmodifiable list is swapped for a modifiable copy, so the copy
         * is made once and later writes reuse it. Without this step, set and remove on the shared
         * empty list would fail, and an in-place change could reach every message sharing that
         * list.
         */
        private void ensureScreensIsMutable() {
            if (!screens_.isModifiable()) {
                screens_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(screens_);
            }
        }

        private void setScreens(
                int index, ZPScreen value) {
            // Null check through getClass: a null value throws NullPointerException here, before
            // the list is copied or changed.
            value.getClass();
            ensureScreensIsMutable();
            // The index must lie in 0 to size minus 1. set replaces and never appends, so an empty
            // list rejects every index.
            screens_.set(index, value);
        }

        private void setScreens(
                int index, ZPScreen.Builder builderForValue) {
            ensureScreensIsMutable();
            // The builder is built at call time, so later edits to that builder do not reach this
            // element.
            screens_.set(index, builderForValue.build());
        }

        private void clearScreens() {
            // Reassigns the shared empty list instead of clearing in place, so no copy is made and
            // a list obtained earlier from getScreensList keeps its elements.
            screens_ = emptyProtobufList();
        }

        private void removeScreens(int index) {
            ensureScreensIsMutable();
            // Elements after the removed one shift down, so each of their indices drops by one.
            screens_.remove(index);
        }

        /**
         * The darkColors_ and lightColors_ lists follow the same rules as screens_: they start as
         * the shared empty list, are copied before the first write, reject null and check the
         * index bounds.
         */
        private Internal.ProtobufList<ZPColorRGB> darkColors_ = emptyProtobufList();

        @Override
        public List<ZPColorRGB> getDarkColorsList() {
            return darkColors_;
        }

        public List<? extends ZPColorRGBOrBuilder>
        getDarkColorsOrBuilderList() {
            return darkColors_;
        }

        @Override
        public int getDarkColorsCount() {
            return darkColors_.size();
        }

        @Override
        public ZPColorRGB getDarkColors(int index) {
            return darkColors_.get(index);
        }

        public ZPColorRGBOrBuilder getDarkColorsOrBuilder(
                int index) {
            return darkColors_.get(index);
        }

        private void ensureDarkColorsIsMutable() {
            if (!darkColors_.isModifiable()) {
                darkColors_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(darkColors_);
            }
        }

        private void setDarkColors(
                int index, ZPColorRGB value) {
            value.getClass();
            ensureDarkColorsIsMutable();
            darkColors_.set(index, value);
        }

        private void setDarkColors(
                int index, ZPColorRGB.Builder builderForValue) {
            ensureDarkColorsIsMutable();
            darkColors_.set(index, builderForValue.build());
        }

        private void clearDarkColors() {
            darkColors_ = emptyProtobufList();
        }

        private void removeDarkColors(int index) {
            ensureDarkColorsIsMutable();
            darkColors_.remove(index);
        }

        private Internal.ProtobufList<ZPColorRGB> lightColors_ = emptyProtobufList();

        @Override
        public List<ZPColorRGB> getLightColorsList() {
            return lightColors_;
        }

        public List<? extends ZPColorRGBOrBuilder>
        getLightColorsOrBuilderList() {
            return lightColors_;
        }

        @Override
        public int getLightColorsCount() {
            return lightColors_.size();
        }

        @Override
        public ZPColorRGB getLightColors(int index) {
            return lightColors_.get(index);
        }

        public ZPColorRGBOrBuilder getLightColorsOrBuilder(
                int index) {
            return lightColors_.get(index);
        }

        private void ensureLightColorsIsMutable() {
            if (!lightColors_.isModifiable()) {
                lightColors_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(lightColors_);
            }
        }

        private void setLightColors(
                int index, ZPColorRGB value) {
            value.getClass();
            ensureLightColorsIsMutable();
            lightColors_.set(index, value);
        }

        private void setLightColors(
                int index, ZPColorRGB.Builder builderForValue) {
            ensureLightColorsIsMutable();
            lightColors_.set(index, builderForValue.build());
        }

        private void clearLightColors() {
            lightColors_ = emptyProtobufList();
        }

        private void removeLightColors(int index) {
            ensureLightColorsIsMutable();
            lightColors_.remove(index);
        }

        /**
         * fontStyles_, uiPatterns_, navigations_, uiStates_, conditionalStyles_ and animations_
         * keep the same rules: a getter returns the field itself, and every write goes through the
         * matching ensure method first.
         */
        private Internal.ProtobufList<ZPFontStyle> fontStyles_ = emptyProtobufList();

        @Override
        public List<ZPFontStyle> getFontStylesList() {
            return fontStyles_;
        }

        public List<? extends ZPFontStyleOrBuilder>
        getFontStylesOrBuilderList() {
            return fontStyles_;
        }

        @Override
        public int getFontStylesCount() {
            return fontStyles_.size();
        }

        @Override
        public ZPFontStyle getFontStyles(int index) {
            return fontStyles_.get(index);
        }

        public ZPFontStyleOrBuilder getFontStylesOrBuilder(
                int index) {
            return fontStyles_.get(index);
        }

        private void ensureFontStylesIsMutable() {
            if (!fontStyles_.isModifiable()) {
                fontStyles_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(fontStyles_);
            }
        }

        private void setFontStyles(
                int index, ZPFontStyle value) {
            value.getClass();
            ensureFontStylesIsMutable();
            fontStyles_.set(index, value);
        }

        private void setFontStyles(
                int index, ZPFontStyle.Builder builderForValue) {
            ensureFontStylesIsMutable();
            fontStyles_.set(index, builderForValue.build());
        }

        private void clearFontStyles() {
            fontStyles_ = emptyProtobufList();
        }

        private void removeFontStyles(int index) {
            ensureFontStylesIsMutable();
            fontStyles_.remove(index);
        }

        private Internal.ProtobufList<ZPPattern> uiPatterns_ = emptyProtobufList();

        @Override
        public List<ZPPattern> getUiPatternsList() {
            return uiPatterns_;
        }

        public List<? extends ZPPatternOrBuilder>
        getUiPatternsOrBuilderList() {
            return uiPatterns_;
        }

        @Override
        public int getUiPatternsCount() {
            return uiPatterns_.size();
        }

        @Override
        public ZPPattern getUiPatterns(int index) {
            return uiPatterns_.get(index);
        }

        public ZPPatternOrBuilder getUiPatternsOrBuilder(
                int index) {
            return uiPatterns_.get(index);
        }

        private void ensureUiPatternsIsMutable() {
            if (!uiPatterns_.isModifiable()) {
                uiPatterns_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(uiPatterns_);
            }
        }

        private void setUiPatterns(
                int index, ZPPattern value) {
            value.getClass();
            ensureUiPatternsIsMutable();
            uiPatterns_.set(index, value);
        }

        private void setUiPatterns(
                int index, ZPPattern.Builder builderForValue) {
            ensureUiPatternsIsMutable();
            uiPatterns_.set(index, builderForValue.build());
        }

        private void clearUiPatterns() {
            uiPatterns_ = emptyProtobufList();
        }

        private void removeUiPatterns(int index) {
            ensureUiPatternsIsMutable();
            uiPatterns_.remove(index);
        }

        private Internal.ProtobufList<ZPNavigation> navigations_ = emptyProtobufList();

        @Override
        public List<ZPNavigation> getNavigationsList() {
            return navigations_;
        }

        public List<? extends ZPNavigationOrBuilder>
        getNavigationsOrBuilderList() {
            return navigations_;
        }

        @Override
        public int getNavigationsCount() {
            return navigations_.size();
        }

        @Override
        public ZPNavigation getNavigations(int index) {
            return navigations_.get(index);
        }

        public ZPNavigationOrBuilder getNavigationsOrBuilder(
                int index) {
            return navigations_.get(index);
        }

        private void ensureNavigationsIsMutable() {
            if (!navigations_.isModifiable()) {
                navigations_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(navigations_);
            }
        }

        private void setNavigations(
                int index, ZPNavigation value) {
            value.getClass();
            ensureNavigationsIsMutable();
            navigations_.set(index, value);
        }

        private void setNavigations(
                int index, ZPNavigation.Builder builderForValue) {
            ensureNavigationsIsMutable();
            navigations_.set(index, builderForValue.build());
        }

        private void clearNavigations() {
            navigations_ = emptyProtobufList();
        }

        private void removeNavigations(int index) {
            ensureNavigationsIsMutable();
            navigations_.remove(index);
        }

        private Internal.ProtobufList<ZPScreenState> uiStates_ = emptyProtobufList();

        @Override
        public List<ZPScreenState> getUiStatesList() {
            return uiStates_;
        }

        public List<? extends ZPScreenStateOrBuilder>
        getUiStatesOrBuilderList() {
            return uiStates_;
        }

        @Override
        public int getUiStatesCount() {
            return uiStates_.size();
        }

        @Override
        public ZPScreenState getUiStates(int index) {
            return uiStates_.get(index);
        }

        public ZPScreenStateOrBuilder getUiStatesOrBuilder(
                int index) {
            return uiStates_.get(index);
        }

        private void ensureUiStatesIsMutable() {
            if (!uiStates_.isModifiable()) {
                uiStates_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(uiStates_);
            }
        }

        private void setUiStates(
                int index, ZPScreenState value) {
            value.getClass();
            ensureUiStatesIsMutable();
            uiStates_.set(index, value);
        }

        private void setUiStates(
                int index, ZPScreenState.Builder builderForValue) {
            ensureUiStatesIsMutable();
            uiStates_.set(index, builderForValue.build());
        }

        private void clearUiStates() {
            uiStates_ = emptyProtobufList();
        }

        private void removeUiStates(int index) {
            ensureUiStatesIsMutable();
            uiStates_.remove(index);
        }

        private Internal.ProtobufList<ZPConditionalStyle> conditionalStyles_ = emptyProtobufList();

        @Override
        public List<ZPConditionalStyle> getConditionalStylesList() {
            return conditionalStyles_;
        }

        public List<? extends ZPConditionalStyleOrBuilder>
        getConditionalStylesOrBuilderList() {
            return conditionalStyles_;
        }

        @Override
        public int getConditionalStylesCount() {
            return conditionalStyles_.size();
        }

        @Override
        public ZPConditionalStyle getConditionalStyles(int index) {
            return conditionalStyles_.get(index);
        }

        public ZPConditionalStyleOrBuilder getConditionalStylesOrBuilder(
                int index) {
            return conditionalStyles_.get(index);
        }

        private void ensureConditionalStylesIsMutable() {
            if (!conditionalStyles_.isModifiable()) {
                conditionalStyles_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(conditionalStyles_);
            }
        }

        private void setConditionalStyles(
                int index, ZPConditionalStyle value) {
            value.getClass();
            ensureConditionalStylesIsMutable();
            conditionalStyles_.set(index, value);
        }

        private void setConditionalStyles(
                int index, ZPConditionalStyle.Builder builderForValue) {
            ensureConditionalStylesIsMutable();
            conditionalStyles_.set(index, builderForValue.build());
        }

        private void removeConditionalStyles(int index) {
            ensureConditionalStylesIsMutable();
            conditionalStyles_.remove(index);
        }

        private Internal.ProtobufList<ZPAnimationPattern> animations_ = emptyProtobufList();

        @Override
        public List<ZPAnimationPattern> getAnimationsList() {
            return animations_;
        }

        public List<? extends ZPAnimationPatternOrBuilder>
        getAnimationsOrBuilderList() {
            return animations_;
        }

        @Override
        public int getAnimationsCount() {
            return animations_.size();
        }

        @Override
        public ZPAnimationPattern getAnimations(int index) {
            return animations_.get(index);
        }

        public ZPAnimationPatternOrBuilder getAnimationsOrBuilder(
                int index) {
            return animations_.get(index);
        }

        private void ensureAnimationsIsMutable() {
            if (!animations_.isModifiable()) {
                animations_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(animations_);
            }
        }

        private void setAnimations(
                int index, ZPAnimationPattern value) {
            value.getClass();
            ensureAnimationsIsMutable();
            animations_.set(index, value);
        }

        private void setAnimations(
                int index, ZPAnimationPattern.Builder builderForValue) {
            ensureAnimationsIsMutable();
            animations_.set(index, builderForValue.build());
        }

        private void removeAnimations(int index) {
            ensureAnimationsIsMutable();
            animations_.remove(index);
        }

        /**
         * Every parse overload decodes into a new message with DEFAULT_INSTANCE as prototype.
         * Malformed or truncated input throws InvalidProtocolBufferException, and a repeated field
         * that is absent from the input comes back as an empty list.
         */
        public static ZPApp parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        /**
         * The registry is used only to resolve extension fields. Other fields parse as in the
         * one-argument form.
         */
        public static ZPApp parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPApp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ZPApp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPApp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ZPApp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as a single message. To read several messages from one
         * stream, use parseDelimitedFrom.
         */
        public static ZPApp parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ZPApp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a varint length before the message and reads only that many bytes, so further
         * messages can follow in the same stream. Returns null when the stream is already at its
         * end, which is how a reader detects the end of a sequence.
         */
        public static ZPApp parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPApp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPApp parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ZPApp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }


        /**
         * The builder starts with every list empty.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * The builder starts with the prototype's field values. The prototype itself is not
         * changed by later builder calls.
         */
        public static Builder newBuilder(ZPApp prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Shared empty message in which every list field is the shared empty list. Parsing and
         * newBuilder start from it, so it must never be modified.
         */
        private static final ZPApp DEFAULT_INSTANCE = new ZPApp();

        public static ZPApp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every call returns the parser of the default instance, which the parseFrom overloads
         * above also build on.
         */
        public static Parser<ZPApp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
