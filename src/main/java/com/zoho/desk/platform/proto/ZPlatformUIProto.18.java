package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * This is the holder class for the ZPSizeAttribute message, its Builder, the position enum and the
 * shared read interface.
 */
public final class ZPlatformUIProto {

    /**
     * Protobuf type {@code ZPSizeAttribute}
     */
    public static final class ZPSizeAttribute extends GeneratedMessageLite<ZPSizeAttribute, ZPSizeAttribute.Builder>
            implements ZPSizeAttributeOrBuilder {
        /**
         * A null here means the field is unset. hasMinWidth and the getter both depend on that.
         */
        private ZPSize minWidth_;

        @Override
        public boolean hasMinWidth() {
            return minWidth_ != null;
        }
        /**
         * ZPSize minWidth
         * @return The minWidth.
         */
        @Override
        public ZPSize getMinWidth() {
            // This never returns null. When the field is unset it returns the shared default
            // ZPSize, so a caller cannot tell unset from set-to-default without hasMinWidth.
            return minWidth_ == null ? ZPSize.getDefaultInstance() : minWidth_;
        }

        /**
         * A null here means unset, and hasMinHeight reports exactly that.
         */
        private ZPSize minHeight_;
        /**
         * ZPSize minHeight
         * @return Whether the minHeight field is set.
         */
        @Override
        public boolean hasMinHeight() {
            return minHeight_ != null;
        }

        private ZPSize maxWidth_;
        /**
         * ZPSize maxWidth
         * @return Whether the maxWidth field is set.
         */
        @Override
        public boolean hasMaxWidth() {
            return maxWidth_ != null;
        }

        private ZPSize maxHeight_;
        /**
         * ZPSize maxHeight
         * @return Whether the maxHeight field is set.
         */
        @Override
        public boolean hasMaxHeight() {
            return maxHeight_ != null;
        }

        private ZPSize width_;
        /**
         * ZPSize width
         * @return Whether the width field is set.
         */
        @Override
        public boolean hasWidth() {
            return width_ != null;
        }
        /**
         * ZPSize width
         * @return The width.
         */
        @Override
        public ZPSize getWidth() {
            // This is the same rule as getMinWidth: the default ZPSize when unset, never null.
            return width_ == null ? ZPSize.getDefaultInstance() : width_;
        }

        private ZPSize height_;
        /**
         * ZPSize height
         * @return Whether the height field is set.
         */
        @Override
        public boolean hasHeight() {
            return height_ != null;
        }

        /**
         * A null here means unset. getPadding then substitutes the default ZPPadding.
         */
        private ZPPadding padding_;
        /**
         * ZPPadding padding
         * @return Whether the padding field is set.
         */
        @Override
        public boolean hasPadding() {
            return padding_ != null;
        }
        /**
         * ZPPadding padding
         * @return The padding.
         */
        @Override
        public ZPPadding getPadding() {
            // When unset this returns the default ZPPadding rather than null. Use hasPadding to
            // tell the two apart.
            return padding_ == null ? ZPPadding.getDefaultInstance() : padding_;
        }

        /**
         * This starts as "" so the getter never returns null. No has method exists, so an empty
         * string is all that marks it unset.
         */
        private String resistentPriority_ = "";
        /**
         * string resistentPriority
         * @return The resistentPriority.
         */
        @Override
        public String getResistentPriority() {
            return resistentPriority_;
        }
        /**
         * string resistentPriority
         * @return The bytes for resistentPriority.
         */
        @Override
        public ByteString getResistentPriorityBytes() {
            // This encodes the current string as UTF-8 into a new ByteString on each call.
            // Repeated calls build separate objects.
            return ByteString.copyFromUtf8(resistentPriority_);
        }

        /**
         * This holds the raw number, which may lie outside the known 0 to 9. It is 0 (none) until
         * set.
         */
        private int position_;
        /**
         * .ZPSizeAttribute.ZPZStackPosition position
         * @return The enum numeric value on the wire for position.
         */
        @Override
        public int getPositionValue() {
            return position_;
        }
        /**
         * .ZPSizeAttribute.ZPZStackPosition position
         * @return The position.
         */
        @Override
        public ZPZStackPosition getPosition() {
            ZPZStackPosition result = ZPZStackPosition.forNumber(position_);
            // Numbers that forNumber does not know map to UNRECOGNIZED instead of null, so
            // getPosition never returns null. The raw number stays in position_ and
            // getPositionValue still returns it. For example, a stored 12 gives UNRECOGNIZED here
            // and 12 from getPositionValue.
            return result == null ? ZPZStackPosition.UNRECOGNIZED : result;
        }

        /**
         * Protobuf type {@code ZPSizeAttribute}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ZPSizeAttribute, Builder> implements
                ZPSizeAttributeOrBuilder {
            /**
             * The builder begins pointing at the shared default instance. Every mutator below
             * calls copyOnWrite first, so that instance is never modified.
             */
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * ZPSize minWidth
             * @return Whether the minWidth field is set.
             */
            @Override
            public boolean hasMinWidth() {
                // Reads go straight to the current instance and need no copy, because they change
                // nothing.
                return instance.hasMinWidth();
            }
            /**
             * ZPSize minWidth
             * @return The minWidth.
             */
            @Override
            public ZPSize getMinWidth() {
                return instance.getMinWidth();
            }
            /**
             * ZPSize minWidth
             */
            public Builder setMinWidth(ZPSize value) {
                // copyOnWrite has to come before the change. It gives the builder a private copy,
                // so a message already returned by build, or the shared default, is left
                // untouched.
                copyOnWrite();
                instance.setMinWidth(value);
                return this;
            }
            /**
             * ZPSize minWidth
             */
            public Builder setMinWidth(
                    ZPSize.Builder builderForValue) {
                copyOnWrite();
                instance.setMinWidth(builderForValue);
                return this;
            }
            /**
             * ZPSize minWidth
             */
            public Builder mergeMinWidth(ZPSize value) {
                copyOnWrite();
                instance.mergeMinWidth(value);
                return this;
            }
            /**
             * ZPSize minWidth
             */
            public Builder clearMinWidth() {  copyOnWrite();
                instance.clearMinWidth();
                return this;
            }

            /**
             * ZPSize minHeight
             * @return Whether the minHeight field is set.
             */
            @Override
            public boolean hasMinHeight() {
                return instance.hasMinHeight();
            }
            /**
             * ZPSize minHeight
             * @return The minHeight.
             */
            @Override
            public ZPSize getMinHeight() {
                return instance.getMinHeight();
            }
            /**
             * ZPSize minHeight
             */
            public Builder setMinHeight(ZPSize value) {
                copyOnWrite();
                instance.setMinHeight(value);
                return this;
            }
            /**
             * ZPSize minHeight
             */
            public Builder setMinHeight(
                    ZPSize.Builder builderForValue) {
                copyOnWrite();
                instance.setMinHeight(builderForValue);
                return this;
            }
            /**
             * ZPSize minHeight
             */
            public Builder mergeMinHeight(ZPSize value) {
                copyOnWrite();
                instance.mergeMinHeight(value);
                return this;
            }
            /**
             * ZPSize minHeight
             */
            public Builder clearMinHeight() {  copyOnWrite();
                instance.clearMinHeight();
                return this;
            }

            /**
             * ZPSize maxWidth
             * @return Whether the maxWidth field is set.
             */
            @Override
            public boolean hasMaxWidth() {
                return instance.hasMaxWidth();
            }
            /**
             * ZPSize maxWidth
             * @return The maxWidth.
             */
            @Override
            public ZPSize getMaxWidth() {
                return instance.getMaxWidth();
            }
            /**
             * ZPSize maxWidth
             */
            public Builder setMaxWidth(ZPSize value) {
                copyOnWrite();
                instance.setMaxWidth(value);
                return this;
            }
            /**
             * ZPSize maxWidth
             */
            public Builder setMaxWidth(
                    ZPSize.Builder builderForValue) {
                copyOnWrite();
                instance.setMaxWidth(builderForValue);
                return this;
            }
            /**
             * ZPSize maxWidth
             */
            public Builder mergeMaxWidth(ZPSize value) {
                copyOnWrite();
                instance.mergeMaxWidth(value);
                return this;
            }
            /**
             * ZPSize maxWidth
             */
            public Builder clearMaxWidth() {  copyOnWrite();
                instance.clearMaxWidth();
                return this;
            }

            /**
             * ZPSize maxHeight
             * @return Whether the maxHeight field is set.
             */
            @Override
            public boolean hasMaxHeight() {
                return instance.hasMaxHeight();
            }
            /**
             * ZPSize maxHeight
             * @return The maxHeight.
             */
            @Override
            public ZPSize getMaxHeight() {
                return instance.getMaxHeight();
            }
            /**
             * ZPSize maxHeight
             */
            public Builder setMaxHeight(ZPSize value) {
                copyOnWrite();
                instance.setMaxHeight(value);
                return this;
            }
            /**
             * ZPSize maxHeight
             */
            public Builder setMaxHeight(
                    ZPSize.Builder builderForValue) {
                copyOnWrite();
                instance.setMaxHeight(builderForValue);
                return this;
            }
            /**
             * ZPSize maxHeight
             */
            public Builder mergeMaxHeight(ZPSize value) {
                copyOnWrite();
                instance.mergeMaxHeight(value);
                return this;
            }
            /**
             * ZPSize maxHeight
             */
            public Builder clearMaxHeight() {  copyOnWrite();
                instance.clearMaxHeight();
                return this;
            }

            /**
             * ZPSize width
             * @return Whether the width field is set.
             */
            @Override
            public boolean hasWidth() {
                return instance.hasWidth();
            }
            /**
             * ZPSize width
             * @return The width.
             */
            @Override
            public ZPSize getWidth() {
                return instance.getWidth();
            }
            /**
             * ZPSize width
             */
            public Builder setWidth(ZPSize value) {
                copyOnWrite();
                instance.setWidth(value);
                return this;
            }
            /**
             * ZPSize width
             */
            public Builder setWidth(
                    ZPSize.Builder builderForValue) {
                copyOnWrite();
                instance.setWidth(builderForValue);
                return this;
            }
            /**
             * ZPSize width
             */
            public Builder mergeWidth(ZPSize value) {
                copyOnWrite();
                instance.mergeWidth(value);
                return this;
            }
            /**
             * ZPSize width
             */
            public Builder clearWidth() {  copyOnWrite();
                instance.clearWidth();
                return this;
            }

            /**
             * ZPSize height
             * @return Whether the height field is set.
             */
            @Override
            public boolean hasHeight() {
                return instance.hasHeight();
            }
            /**
             * ZPSize height
             * @return The height.
             */
            @Override
            public ZPSize getHeight() {
                return instance.getHeight();
            }
            /**
             * ZPSize height
             */
            public Builder setHeight(ZPSize value) {
                copyOnWrite();
                instance.setHeight(value);
                return this;
            }
            /**
             * ZPSize height
             */
            public Builder setHeight(
                    ZPSize.Builder builderForValue) {
                copyOnWrite();
                instance.setHeight(builderForValue);
                return this;
            }
            /**
             * ZPSize height
             */
            public Builder mergeHeight(ZPSize value) {
                copyOnWrite();
                instance.mergeHeight(value);
                return this;
            }
            /**
             * ZPSize height
             */
            public Builder clearHeight() {  copyOnWrite();
                instance.clearHeight();
                return this;
            }

            /**
             * ZPPadding padding
             * @return Whether the padding field is set.
             */
            @Override
            public boolean hasPadding() {
                return instance.hasPadding();
            }
            /**
             * ZPPadding padding
             * @return The padding.
             */
            @Override
            public ZPPadding getPadding() {
                return instance.getPadding();
            }
            /**
             * ZPPadding padding
             */
            public Builder setPadding(ZPPadding value) {
                copyOnWrite();
                instance.setPadding(value);
                return this;
            }
            /**
             * ZPPadding padding
             */
            public Builder setPadding(
                    ZPPadding.Builder builderForValue) {
                copyOnWrite();
                instance.setPadding(builderForValue);
                return this;
            }
            /**
             * ZPPadding padding
             */
            public Builder mergePadding(ZPPadding value) {
                copyOnWrite();
                instance.mergePadding(value);
                return this;
            }
            /**
             * ZPPadding padding
             */
            public Builder clearPadding() {  copyOnWrite();
                instance.clearPadding();
                return this;
            }

            /**
             * string huggingPriority
             * @return The huggingPriority.
             */
            @Override
            public String getHuggingPriority() {
                return instance.getHuggingPriority();
            }
            /**
             * string huggingPriority
             * @return The bytes for huggingPriority.
             */
            @Override
            public ByteString
                getHuggingPriorityBytes() {
                return instance.getHuggingPriorityBytes();
            }
            /**
             * string huggingPriority
             * @param value The huggingPriority to set.
             * @return This builder for chaining.
             */
            public Builder setHuggingPriority(
                    String value) {
                // This copies first, then stores the string. Reads of huggingPriority come from
                // the same instance.
                copyOnWrite();
                instance.setHuggingPriority(value);
                return this;
            }
            /**
             * string huggingPriority
             * @return This builder for chaining.
             */
            public Builder clearHuggingPriority() {
                copyOnWrite();
                instance.clearHuggingPriority();
                return this;
            }
            /**
             * string huggingPriority
             * @param value The bytes for huggingPriority to set.
             * @return This builder for chaining.
             */
            public Builder setHuggingPriorityBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setHuggingPriorityBytes(value);
                return this;
            }

            /**
             * string resistentPriority
             * @return The resistentPriority.
             */
            @Override
            public String getResistentPriority() {
                return instance.getResistentPriority();
            }
            /**
             * string resistentPriority
             * @return The bytes for resistentPriority.
             */
            @Override
            public ByteString getResistentPriorityBytes() {
                return instance.getResistentPriorityBytes();
            }
            /**
             * string resistentPriority
             * @param value The resistentPriority to set.
             * @return This builder for chaining.
             */
            public Builder setResistentPriority(
                    String value) {
                copyOnWrite();
                instance.setResistentPriority(value);
                return this;
            }
            /**
             * string resistentPriority
             * @return This builder for chaining.
             */
            public Builder clearResistentPriority() {
                copyOnWrite();
                instance.clearResistentPriority();
                return this;
            }
            /**
             * string resistentPriority
             * @param value The bytes for resistentPriority to set.
             * @return This builder for chaining.
             */
            public Builder setResistentPriorityBytes(
                    ByteString value) {
                // This copies first and then hands the bytes to the instance. The string getter
                // then reads them from there.
                copyOnWrite();
                instance.setResistentPriorityBytes(value);
                return this;
            }

            /**
             * .ZPSizeAttribute.ZPZStackPosition position
             * @return The enum numeric value on the wire for position.
             */
            @Override
            public int getPositionValue() {
                return instance.getPositionValue();
            }
            /**
             * .ZPSizeAttribute.ZPZStackPosition position
             * @param value The enum numeric value on the wire for position to set.
             * @return This builder for chaining.
             */
            public Builder setPositionValue(int value) {
                // Any int is passed through here. A number outside 0 to 9 later reads back as
                // UNRECOGNIZED from getPosition while getPositionValue returns it unchanged.
                copyOnWrite();
                instance.setPositionValue(value);
                return this;
            }
            /**
             * .ZPSizeAttribute.ZPZStackPosition position
             * @return The position.
             */
            @Override
            public ZPZStackPosition getPosition() {
                return instance.getPosition();
            }
            /**
             * .ZPSizeAttribute.ZPZStackPosition position
             * @param value The position to set.
             * @return This builder for chaining.
             */
            public Builder setPosition(ZPZStackPosition value) {
                // Like every mutator here, this copies before the write, so earlier built messages
                // keep their old position.
                copyOnWrite();
                instance.setPosition(value);
                return this;
            }
            /**
             * .ZPSizeAttribute.ZPZStackPosition position
             * @return This builder for chaining.
             */
            public Builder clearPosition() {
                copyOnWrite();
                instance.clearPosition();
                return this;
            }

        }

        /**
         * Protobuf enum {@code ZPSizeAttribute.ZPZStackPosition}
         */
        public enum ZPZStackPosition implements Internal.EnumLite {
            /**
             * The field holds 0 until something sets it, so an untouched message reads as none.
             * Keep none at 0.
             */
            none(0),
            center(1),
            topLeft(2),
            topRight(3),
            bottomLeft(4),
            bottomRight(5),
            topCenter(6),
            bottomCenter(7),
            leftCenter(8),
            rightCenter(9),
            /**
             * forNumber never returns this constant, not even for -1, which falls to the default
             * branch and gives null. Only getPosition produces it.
             */
            UNRECOGNIZED(-1);

            /**
             * Each constant must equal the number passed to its enum entry and the matching case
             * in forNumber. If they drift apart, a number parses as one position but is named by
             * another.
             */
            public static final int bottomCenter_VALUE = 7;
            public static final int bottomLeft_VALUE = 4;
            public static final int bottomRight_VALUE = 5;
            public static final int center_VALUE = 1;
            public static final int leftCenter_VALUE = 8;
            public static final int none_VALUE = 0;
            public static final int rightCenter_VALUE = 9;
            public static final int topCenter_VALUE = 6;
            public static final int topLeft_VALUE = 2;
            public static final int topRight_VALUE = 3;
            /**
             * This delegates to forNumber, so unknown numbers give null here as well.
             */
            public static final Internal.EnumLiteMap<ZPZStackPosition> internalValueMap =
                    new Internal.EnumLiteMap<ZPZStackPosition>() {
                        @Override
                        public ZPZStackPosition findValueByNumber(int number) {
                            return ZPZStackPosition.forNumber(number);
                        }
                    };
            /**
             * Unlike getNumber, reading this field directly never throws, so for UNRECOGNIZED it
             * yields -1.
             */
            public final int value;

            ZPZStackPosition(int value) {
                this.value = value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value, or null if unknown.
             */
            public static ZPZStackPosition forNumber(int value) {
                switch (value) {
                    case 0: return none;
                    case 1: return center;
                    case 2: return topLeft;
                    case 3: return topRight;
                    case 4: return bottomLeft;
                    case 5: return bottomRight;
                    case 6: return topCenter;
                    case 7: return bottomCenter;
                    case 8: return leftCenter;
                    case 9: return rightCenter;
                    // Returning null for every number outside 0 to 9 is what getPosition, the
                    // value map, the verifier and valueOf rely on to spot an unknown number. A new
                    // constant needs its own case here.
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<ZPZStackPosition> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * The verifier accepts exactly the numbers forNumber knows.
             */
            public static Internal.EnumVerifier internalGetVerifier() {
                return ZPZStackPositionVerifier.INSTANCE;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ZPZStackPosition valueOf(int value) {
                // This is the same lookup as forNumber, including null for unknown numbers.
                return forNumber(value);
            }

            @Override
            public final int getNumber() {
                // UNRECOGNIZED holds -1 only as a marker for an unknown number, not a real
                // position. Throwing here keeps -1 from being taken as a valid number. Read
                // getPositionValue to get the number that actually arrived.
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return value;
            }

            public static final class ZPZStackPositionVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier INSTANCE = new ZPZStackPositionVerifier();

                @Override
                public boolean isInRange(int number) {
                    // This is true only for 0 to 9, the numbers forNumber maps to a constant. It
                    // is false for -1 and any other number.
                    return ZPZStackPosition.forNumber(number) != null;
                }
            }
        }

        /**
         * One shared instance with every message field null, the string "" and position 0.
         * Builders start from it and getDefaultInstance-style reads may return it, so it must
         * never be changed in place.
         */
        private static final ZPSizeAttribute DEFAULT_INSTANCE = new ZPSizeAttribute();

    }

    /**
     * Both the message and its Builder implement this, so read-only code can take either one. Its
     * getters follow the same rules: message fields never null, strings "" when unset, and
     * position as either a raw number or an enum.
     */
    public interface ZPSizeAttributeOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * ZPSize minWidth
         * @return Whether the minWidth field is set.
         */
        boolean hasMinWidth();
        /**
         * ZPSize minWidth
         * @return The minWidth.
         */
        ZPSize getMinWidth();

        /**
         * ZPSize minHeight
         * @return Whether the minHeight field is set.
         */
        boolean hasMinHeight();
        /**
         * ZPSize minHeight
         * @return The minHeight.
         */
        ZPSize getMinHeight();

        /**
         * ZPSize maxWidth
         * @return Whether the maxWidth field is set.
         */
        boolean hasMaxWidth();
        /**
         * ZPSize maxWidth
         * @return The maxWidth.
         */
        ZPSize getMaxWidth();

        /**
         * ZPSize maxHeight
         * @return Whether the maxHeight field is set.
         */
        boolean hasMaxHeight();
        /**
         * ZPSize maxHeight
         * @return The maxHeight.
         */
        ZPSize getMaxHeight();

        /**
         * ZPSize width
         * @return Whether the width field is set.
         */
        boolean hasWidth();
        /**
         * ZPSize width
         * @return The width.
         */
        ZPSize getWidth();

        /**
         * ZPSize height
         * @return Whether the height field is set.
         */
        boolean hasHeight();
        /**
         * ZPSize height
         * @return The height.
         */
        ZPSize getHeight();

        /**
         * ZPPadding padding
         * @return Whether the padding field is set.
         */
        boolean hasPadding();
        /**
         * ZPPadding padding
         * @return The padding.
         */
        ZPPadding getPadding();

        /**
         * string huggingPriority
         * @return The huggingPriority.
         */
        String getHuggingPriority();
        /**
         * string huggingPriority
         * @return The bytes for huggingPriority.
         */
        ByteString
            getHuggingPriorityBytes();

        /**
         * string resistentPriority
         * @return The resistentPriority.
         */
        String getResistentPriority();
        /**
         * string resistentPriority
         * @return The bytes for resistentPriority.
         */
        ByteString getResistentPriorityBytes();

        /**
         * .ZPSizeAttribute.ZPZStackPosition position
         * @return The enum numeric value on the wire for position.
         */
        int getPositionValue();
        /**
         * .ZPSizeAttribute.ZPZStackPosition position
         * @return The position.
         */
        ZPSizeAttribute.ZPZStackPosition getPosition();

        @Override
        boolean isInitialized();
    }


}
