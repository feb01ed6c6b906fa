package com.zoho.desk.platform.proto;

/**
 * Holder for the platform UI message types. It is final so it cannot be subclassed, and it holds
 * only nested types.
 */
public final class ZPlatformUIProto {

    /**
     * Immutable style message for one UI item. Every sub-style is optional and held as a
     * reference, where null means unset. Changes go through Builder, which copies before writing,
     * so a built ZPItemStyle can be shared freely.
     */
    public  static final class ZPItemStyle extends
            com.google.protobuf.GeneratedMessageLite<
                    ZPItemStyle, ZPItemStyle.Builder> implements
            ZPItemStyleOrBuilder {
        /**
         * Null means the border style was never set or was cleared. hasBorderStyle decides
         * presence from this reference alone.
         */
        private ZPBorderStyle borderStyle_;
        @java.lang.Override
        public boolean hasBorderStyle() {
            // This is the only way to tell "unset" from "set to an all-default value", because the
            // object getters below return a default instance instead of null.
            return borderStyle_ != null;
        }

        private ZPTextStyle textStyle_;
        @java.lang.Override
        public boolean hasTextStyle() {
            return textStyle_ != null;
        }
        @java.lang.Override
        public ZPTextStyle getTextStyle() {
            // Never returns null. When unset, callers get the shared ZPTextStyle default, so a
            // chain like getTextStyle().getX() needs no null check. To tell unset from default,
            // check hasTextStyle first. The other object getters in this class follow the same
            // rule.
            return textStyle_ == null ? ZPTextStyle.getDefaultInstance() : textStyle_;
        }

        /**
         * Starts as an empty string rather than null, so getTintColorId never hands back null even
         * when the field was never set.
         */
        private String tintColorId_ = "";
        @java.lang.Override
        public String getTintColorId() {
            return tintColorId_;
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
                getTintColorIdBytes() {
            // Encodes the string to UTF-8 on every call and returns a new ByteString each time.
            // Callers that need the bytes repeatedly should keep the result rather than call this
            // in a loop.
            return com.google.protobuf.ByteString.copyFromUtf8(tintColorId_);
        }

        private ZPItemCornerRadius cornerRadius_;
        @java.lang.Override
        public boolean hasCornerRadius() {
            return cornerRadius_ != null;
        }

        private ZPGradientStyle gradientStyle_;
        @java.lang.Override
        public boolean hasGradientStyle() {
            return gradientStyle_ != null;
        }

        private ZPImageStyle imageStyle_;
        @java.lang.Override
        public boolean hasImageStyle() {
            return imageStyle_ != null;
        }

        private ZPListStyle listStyle_;
        @java.lang.Override
        public boolean hasListStyle() {
            return listStyle_ != null;
        }
        @java.lang.Override
        public ZPListStyle getListStyle() {
            return listStyle_ == null ? ZPListStyle.getDefaultInstance() : listStyle_;
        }

        private ZPShadowStyle shadowStyle_;
        @java.lang.Override
        public boolean hasShadowStyle() {
            return shadowStyle_ != null;
        }
        @java.lang.Override
        public ZPShadowStyle getShadowStyle() {
            return shadowStyle_ == null ? ZPShadowStyle.getDefaultInstance() : shadowStyle_;
        }

        private ZPListSectionStyle sectionStyle_;
        @java.lang.Override
        public boolean hasSectionStyle() {
            return sectionStyle_ != null;
        }
        @java.lang.Override
        public ZPListSectionStyle getSectionStyle() {
            return sectionStyle_ == null ? ZPListSectionStyle.getDefaultInstance() : sectionStyle_;
        }

        private ZPCheckBoxStyle checkBoxStyle_;
        @java.lang.Override
        public boolean hasCheckBoxStyle() {
            return checkBoxStyle_ != null;
        }

        private ZPTabViewStyle tabViewStyle_;
        @java.lang.Override
        public boolean hasTabViewStyle() {
            return tabViewStyle_ != null;
        }
        @java.lang.Override
        public ZPTabViewStyle getTabViewStyle() {
            return tabViewStyle_ == null ? ZPTabViewStyle.getDefaultInstance() : tabViewStyle_;
        }

        /**
         * Kept as a raw int rather than as the enum, so a number with no matching ZPSeparatorType
         * constant survives intact instead of being dropped.
         */
        private int separatorType_;
        /**
         * Returns the stored number unchanged, including numbers the enum does not know. Use this
         * when the exact value has to be passed on or compared.
         */
        @java.lang.Override
        public int getSeparatorTypeValue() {
            return separatorType_;
        }
        @java.lang.Override
        public ZPSeparatorType getSeparatorType() {
            // forNumber returns null for a number with no constant in ZPSeparatorType.
            ZPSeparatorType result = ZPSeparatorType.forNumber(separatorType_);
            // Maps that null to UNRECOGNIZED so this getter never returns null. The original
            // number is still available from getSeparatorTypeValue.
            return result == null ? ZPSeparatorType.UNRECOGNIZED : result;
        }

        private ZPChartStyle chartStyle_;
        @java.lang.Override
        public boolean hasChartStyle() {
            return chartStyle_ != null;
        }

        private ZPButtonStyle buttonStyle_;
        @java.lang.Override
        public boolean hasButtonStyle() {
            return buttonStyle_ != null;
        }

        private ZPLineStyle lineStyle_;
        @java.lang.Override
        public boolean hasLineStyle() {
            return lineStyle_ != null;
        }

        private ZPMapAccessoryStyle mapAccessoryStyle_;
        @java.lang.Override
        public boolean hasMapAccessoryStyle() {
            return mapAccessoryStyle_ != null;
        }
        @java.lang.Override
        public ZPMapAccessoryStyle getMapAccessoryStyle() {
            return mapAccessoryStyle_ == null ? ZPMapAccessoryStyle.getDefaultInstance() : mapAccessoryStyle_;
        }

        private ZPPickerStyle pickerStyle_;
        @java.lang.Override
        public boolean hasPickerStyle() {
            return pickerStyle_ != null;
        }
        @java.lang.Override
        public ZPPickerStyle getPickerStyle() {
            return pickerStyle_ == null ? ZPPickerStyle.getDefaultInstance() : pickerStyle_;
        }

        private ZPScrollStyle scrollStyle_;
        @java.lang.Override
        public boolean hasScrollStyle() {
            return scrollStyle_ != null;
        }
        @java.lang.Override
        public ZPScrollStyle getScrollStyle() {
            return scrollStyle_ == null ? ZPScrollStyle.getDefaultInstance() : scrollStyle_;
        }

        /**
         * Shared prototype that every new Builder starts from. All fresh builders point at this
         * same object until their first write, so it must never be changed in place.
         */
        private static final ZPItemStyle DEFAULT_INSTANCE = new ZPItemStyle();

        /**
         * Mutable front end for ZPItemStyle. Getters read the wrapped instance directly. Every
         * mutator calls copyOnWrite first and returns this, so calls can be chained.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ZPItemStyle, Builder> implements
                com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyleOrBuilder {
            /**
             * The builder begins by referencing DEFAULT_INSTANCE rather than a copy. The copy is
             * made lazily by the first mutator.
             */
            public Builder() {
                // Passing the shared prototype keeps construction cheap. Correctness then depends
                // on every mutator calling copyOnWrite before it touches instance.
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public boolean hasBorderStyle() {
                // Reads go straight to the current instance. No copy is needed because nothing is
                // modified.
                return instance.hasBorderStyle();
            }
            @java.lang.Override
            public ZPBorderStyle getBorderStyle() {
                return instance.getBorderStyle();
            }
            public Builder setBorderStyle(ZPBorderStyle value) {
                // Must come before the write. Until the first write, instance may still be
                // DEFAULT_INSTANCE or a message already returned from build(). Writing without the
                // copy would change that shared object under every other holder. Each mutator
                // below repeats this step for the same reason.
                copyOnWrite();
                ((ZPItemStyle) instance).setBorderStyle(value);
                return this;
            }
            /**
             * Overload taking a sub-builder; the value is passed on to the instance after the same
             * copy step.
             */
            public Builder setBorderStyle(
                    ZPBorderStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setBorderStyle(builderForValue);
                return this;
            }
            public Builder mergeBorderStyle(ZPBorderStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergeBorderStyle(value);
                return this;
            }
            public Builder clearBorderStyle() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearBorderStyle();
                return this;
            }

            /**
             * Builder-side reads of the background color id reflect any earlier setBgColorId calls
             * on this builder, since they read the current instance.
             */
            @java.lang.Override
            public String getBgColorId() {
                return instance.getBgColorId();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getBgColorIdBytes() {
                return instance.getBgColorIdBytes();
            }
            /**
             * Like every other mutator here, copyOnWrite runs before the assignment, so a message
             * built earlier keeps its old background color id.
             */
            public Builder setBgColorId(
                    String value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setBgColorId(value);
                return this;
            }
            public Builder clearBgColorId() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearBgColorId();
                return this;
            }
            public Builder setBgColorIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setBgColorIdBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasTextStyle() {
                return instance.hasTextStyle();
            }
            @java.lang.Override
            public ZPTextStyle getTextStyle() {
                return instance.getTextStyle();
            }
            /**
             * Replaces any text style set before on this builder; the copy step keeps previously
             * built messages untouched.
             */
            public Builder setTextStyle(ZPTextStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setTextStyle(value);
                return this;
            }
            public Builder setTextStyle(
                    ZPTextStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setTextStyle(builderForValue);
                return this;
            }
            public Builder mergeTextStyle(ZPTextStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergeTextStyle(value);
                return this;
            }
            public Builder clearTextStyle() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearTextStyle();
                return this;
            }

            /**
             * Returns what the current instance holds, so the value seen here is the empty string
             * until setTintColorId is called.
             */
            @java.lang.Override
            public String getTintColorId() {
                return instance.getTintColorId();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getTintColorIdBytes() {
                return instance.getTintColorIdBytes();
            }
            public Builder setTintColorId(
                    String value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setTintColorId(value);
                return this;
            }
            public Builder clearTintColorId() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearTintColorId();
                return this;
            }
            public Builder setTintColorIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setTintColorIdBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasCornerRadius() {
                return instance.hasCornerRadius();
            }
            @java.lang.Override
            public ZPItemCornerRadius getCornerRadius() {
                return instance.getCornerRadius();
            }
            public Builder setCornerRadius(ZPItemCornerRadius value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setCornerRadius(value);
                return this;
            }
            public Builder setCornerRadius(
                    ZPItemCornerRadius.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setCornerRadius(builderForValue);
                return this;
            }
            public Builder mergeCornerRadius(ZPItemCornerRadius value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergeCornerRadius(value);
                return this;
            }
            public Builder clearCornerRadius() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearCornerRadius();
                return this;
            }

            @java.lang.Override
            public boolean hasGradientStyle() {
                return instance.hasGradientStyle();
            }
            @java.lang.Override
            public ZPGradientStyle getGradientStyle() {
                return instance.getGradientStyle();
            }
            public Builder setGradientStyle(ZPGradientStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setGradientStyle(value);
                return this;
            }
            public Builder setGradientStyle(
                    ZPGradientStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setGradientStyle(builderForValue);
                return this;
            }
            public Builder mergeGradientStyle(ZPGradientStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergeGradientStyle(value);
                return this;
            }
            public Builder clearGradientStyle() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearGradientStyle();
                return this;
            }

            @java.lang.Override
            public boolean hasImageStyle() {
                return instance.hasImageStyle();
            }
            @java.lang.Override
            public ZPImageStyle getImageStyle() {
                return instance.getImageStyle();
            }
            public Builder setImageStyle(ZPImageStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setImageStyle(value);
                return this;
            }
            public Builder setImageStyle(
                    ZPImageStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setImageStyle(builderForValue);
                return this;
            }
            public Builder mergeImageStyle(ZPImageStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergeImageStyle(value);
                return this;
            }
            public Builder clearImageStyle() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearImageStyle();
                return this;
            }

            @java.lang.Override
            public boolean hasListStyle() {
                return instance.hasListStyle();
            }
            @java.lang.Override
            public ZPListStyle getListStyle() {
                return instance.getListStyle();
            }
            public Builder setListStyle(ZPListStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setListStyle(value);
                return this;
            }
            public Builder setListStyle(
                    ZPListStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setListStyle(builderForValue);
                return this;
            }
            public Builder mergeListStyle(ZPListStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergeListStyle(value);
                return this;
            }
            public Builder clearListStyle() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearListStyle();
                return this;
            }

            @java.lang.Override
            public boolean hasShadowStyle() {
                return instance.hasShadowStyle();
            }
            @java.lang.Override
            public ZPShadowStyle getShadowStyle() {
                return instance.getShadowStyle();
            }
            public Builder setShadowStyle(ZPShadowStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setShadowStyle(value);
                return this;
            }
            public Builder setShadowStyle(
                    ZPShadowStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setShadowStyle(builderForValue);
                return this;
            }
            public Builder mergeShadowStyle(ZPShadowStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergeShadowStyle(value);
                return this;
            }
            public Builder clearShadowStyle() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearShadowStyle();
                return this;
            }

            @java.lang.Override
            public boolean hasSectionStyle() {
                return instance.hasSectionStyle();
            }
            @java.lang.Override
            public ZPListSectionStyle getSectionStyle() {
                return instance.getSectionStyle();
            }
            public Builder setSectionStyle(ZPListSectionStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setSectionStyle(value);
                return this;
            }
            public Builder setSectionStyle(
                    ZPListSectionStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setSectionStyle(builderForValue);
                return this;
            }
            public Builder mergeSectionStyle(ZPListSectionStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergeSectionStyle(value);
                return this;
            }
            public Builder clearSectionStyle() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearSectionStyle();
                return this;
            }

            @java.lang.Override
            public boolean hasCheckBoxStyle() {
                return instance.hasCheckBoxStyle();
            }
            @java.lang.Override
            public ZPCheckBoxStyle getCheckBoxStyle() {
                return instance.getCheckBoxStyle();
            }
            public Builder setCheckBoxStyle(ZPCheckBoxStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setCheckBoxStyle(value);
                return this;
            }
            public Builder setCheckBoxStyle(
                    ZPCheckBoxStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setCheckBoxStyle(builderForValue);
                return this;
            }
            public Builder mergeCheckBoxStyle(ZPCheckBoxStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergeCheckBoxStyle(value);
                return this;
            }
            public Builder clearCheckBoxStyle() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearCheckBoxStyle();
                return this;
            }

            @java.lang.Override
            public boolean hasTabViewStyle() {
                return instance.hasTabViewStyle();
            }
            @java.lang.Override
            public ZPTabViewStyle getTabViewStyle() {
                return instance.getTabViewStyle();
            }
            public Builder setTabViewStyle(ZPTabViewStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setTabViewStyle(value);
                return this;
            }
            public Builder setTabViewStyle(
                    ZPTabViewStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setTabViewStyle(builderForValue);
                return this;
            }
            public Builder mergeTabViewStyle(ZPTabViewStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergeTabViewStyle(value);
                return this;
            }
            public Builder clearTabViewStyle() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearTabViewStyle();
                return this;
            }

            /**
             * Reports the raw stored number, the same value the message getter returns, including
             * numbers outside the enum.
             */
            @java.lang.Override
            public int getSeparatorTypeValue() {
                return instance.getSeparatorTypeValue();
            }
            /**
             * Accepts any int, including numbers with no ZPSeparatorType constant. For such a
             * number, getSeparatorType on the result reports UNRECOGNIZED, while
             * getSeparatorTypeValue returns the number as given.
             */
            public Builder setSeparatorTypeValue(int value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setSeparatorTypeValue(value);
                return this;
            }
            @java.lang.Override
            public ZPSeparatorType getSeparatorType() {
                // Same mapping as the message getter: an unknown stored number comes back as
                // UNRECOGNIZED, never null.
                return instance.getSeparatorType();
            }
            /**
             * Enum-typed setter; use setSeparatorTypeValue when the number must be kept even if
             * the enum has no constant for it.
             */
            public Builder setSeparatorType(ZPSeparatorType value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setSeparatorType(value);
                return this;
            }
            /**
             * Resets the separator type on this builder's copy only; messages already built keep
             * their value.
             */
            public Builder clearSeparatorType() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearSeparatorType();
                return this;
            }

            @java.lang.Override
            public boolean hasChartStyle() {
                return instance.hasChartStyle();
            }
            @java.lang.Override
            public ZPChartStyle getChartStyle() {
                return instance.getChartStyle();
            }
            public Builder setChartStyle(ZPChartStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setChartStyle(value);
                return this;
            }
            public Builder setChartStyle(
                    ZPChartStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setChartStyle(builderForValue);
                return this;
            }
            public Builder mergeChartStyle(ZPChartStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergeChartStyle(value);
                return this;
            }
            public Builder clearChartStyle() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearChartStyle();
                return this;
            }

            @java.lang.Override
            public boolean hasButtonStyle() {
                return instance.hasButtonStyle();
            }
            @java.lang.Override
            public ZPButtonStyle getButtonStyle() {
                return instance.getButtonStyle();
            }
            public Builder setButtonStyle(ZPButtonStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setButtonStyle(value);
                return this;
            }
            public Builder setButtonStyle(
                    ZPButtonStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setButtonStyle(builderForValue);
                return this;
            }
            public Builder mergeButtonStyle(ZPButtonStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergeButtonStyle(value);
                return this;
            }
            public Builder clearButtonStyle() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearButtonStyle();
                return this;
            }

            @java.lang.Override
            public boolean hasLineStyle() {
                return instance.hasLineStyle();
            }
            @java.lang.Override
            public ZPLineStyle getLineStyle() {
                return instance.getLineStyle();
            }
            public Builder setLineStyle(ZPLineStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setLineStyle(value);
                return this;
            }
            public Builder setLineStyle(
                    ZPLineStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setLineStyle(builderForValue);
                return this;
            }
            public Builder mergeLineStyle(ZPLineStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergeLineStyle(value);
                return this;
            }
            public Builder clearLineStyle() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearLineStyle();
                return this;
            }

            @java.lang.Override
            public boolean hasMapAccessoryStyle() {
                return instance.hasMapAccessoryStyle();
            }
            @java.lang.Override
            public ZPMapAccessoryStyle getMapAccessoryStyle() {
                return instance.getMapAccessoryStyle();
            }
            public Builder setMapAccessoryStyle(ZPMapAccessoryStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setMapAccessoryStyle(value);
                return this;
            }
            public Builder setMapAccessoryStyle(
                    ZPMapAccessoryStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setMapAccessoryStyle(builderForValue);
                return this;
            }
            public Builder mergeMapAccessoryStyle(ZPMapAccessoryStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergeMapAccessoryStyle(value);
                return this;
            }
            public Builder clearMapAccessoryStyle() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearMapAccessoryStyle();
                return this;
            }

            @java.lang.Override
            public boolean hasPickerStyle() {
                return instance.hasPickerStyle();
            }
            @java.lang.Override
            public ZPPickerStyle getPickerStyle() {
                return instance.getPickerStyle();
            }
            public Builder setPickerStyle(ZPPickerStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setPickerStyle(value);
                return this;
            }
            public Builder setPickerStyle(
                    ZPPickerStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setPickerStyle(builderForValue);
                return this;
            }
            public Builder mergePickerStyle(ZPPickerStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergePickerStyle(value);
                return this;
            }
            public Builder clearPickerStyle() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearPickerStyle();
                return this;
            }

            @java.lang.Override
            public boolean hasScrollStyle() {
                return instance.hasScrollStyle();
            }
            @java.lang.Override
            public ZPScrollStyle getScrollStyle() {
                return instance.getScrollStyle();
            }
            public Builder setScrollStyle(ZPScrollStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setScrollStyle(value);
                return this;
            }
            public Builder setScrollStyle(
                    ZPScrollStyle.Builder builderForValue) {
                copyOnWrite();
                ((ZPItemStyle) instance).setScrollStyle(builderForValue);
                return this;
            }
            public Builder mergeScrollStyle(ZPScrollStyle value) {
                copyOnWrite();
                ((ZPItemStyle) instance).mergeScrollStyle(value);
                return this;
            }
            public Builder clearScrollStyle() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearScrollStyle();
                return this;
            }

            /**
             * Reads the hide flag from the current instance. A boolean cannot be null, so this
             * always yields true or false.
             */
            @java.lang.Override
            public boolean getIsHide() {
                return instance.getIsHide();
            }
            /**
             * Sets the hide flag on this builder's private copy. Messages already built from this
             * builder keep their earlier flag.
             */
            public Builder setIsHide(boolean value) {
                copyOnWrite();
                ((ZPItemStyle) instance).setIsHide(value);
                return this;
            }
            /**
             * Resets only this builder's copy of the flag; earlier built messages are not
             * affected.
             */
            public Builder clearIsHide() {
                copyOnWrite();
                ((ZPItemStyle) instance).clearIsHide();
                return this;
            }
        }

    }
}
