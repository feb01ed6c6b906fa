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

public final class ZPlatformUIProto {

  public interface ZPAnimationOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for animationType.
     */
    int getAnimationTypeValue();

    /**
     * @return The animationType.
     */
    ZPAnimation.ZPAnimationType getAnimationType();

    /**
     * @return Whether the configuration field is set.
     */
    boolean hasConfiguration();

    /**
     * @return The configuration.
     */
    ZPAnimation.ZPAnimationConfiguration getConfiguration();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  public static final class ZPAnimation extends
      GeneratedMessageLite<ZPAnimation, ZPAnimation.Builder> implements
      ZPAnimationOrBuilder {
    private static volatile Parser<ZPAnimation> PARSER;
    private static final ZPAnimation DEFAULT_INSTANCE = new ZPAnimation();

    public static final class ZPAnimationConfiguration extends
        GeneratedMessageLite<ZPAnimationConfiguration, ZPAnimationConfiguration.Builder> implements
        ZPAnimationConfigurationOrBuilder {
      private static volatile Parser<ZPAnimationConfiguration> PARSER;
      private static final ZPAnimationConfiguration DEFAULT_INSTANCE = new ZPAnimationConfiguration();

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            ZPAnimationConfiguration, Builder> implements
          ZPAnimationConfigurationOrBuilder {
        public Builder() {
          super(ZPAnimationConfiguration.DEFAULT_INSTANCE);
        }
  
  
        /**
         * @return The distance.
         */
        @Override
        public float getDistance() {
          return instance.getDistance();
        }
        /**
         * @param value The distance to set.
         * @return This builder for chaining.
         */
        public Builder setDistance(float value) {
          copyOnWrite();
          instance.setDistance(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearDistance() {
          copyOnWrite();
          instance.clearDistance();
          return this;
        }
  
  
        /**
         * @return The angle.
         */
        @Override
        public int getAngle() {
          return instance.getAngle();
        }
        /**
         * @param value The angle to set.
         * @return This builder for chaining.
         */
        public Builder setAngle(int value) {
          copyOnWrite();
          instance.setAngle(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearAngle() {
          copyOnWrite();
          instance.clearAngle();
          return this;
        }
  
  
        /**
         * @return The duration.
         */
        @Override
        public float getDuration() {
          return instance.getDuration();
        }
        /**
         * @param value The duration to set.
         * @return This builder for chaining.
         */
        public Builder setDuration(float value) {
          copyOnWrite();
          instance.setDuration(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearDuration() {
          copyOnWrite();
          instance.clearDuration();
          return this;
        }
  
  
        /**
         * @return The delay.
         */
        @Override
        public float getDelay() {
          return instance.getDelay();
        }
        /**
         * @param value The delay to set.
         * @return This builder for chaining.
         */
        public Builder setDelay(float value) {
          copyOnWrite();
          instance.setDelay(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearDelay() {
          copyOnWrite();
          instance.clearDelay();
          return this;
        }
  
  
        /**
         * @return The enum numeric value on the wire for destinationSegment.
         */
        @Override
        public int getDestinationSegmentValue() {
          return instance.getDestinationSegmentValue();
        }
        /**
         * @param value The enum numeric value on the wire for destinationSegment to set.
         * @return This builder for chaining.
         */
        public Builder setDestinationSegmentValue(int value) {
          copyOnWrite();
          instance.setDestinationSegmentValue(value);
          return this;
        }
        /**
         * @return The destinationSegment.
         */
        @Override
        public ZPlatformUIProtoConstants.ZPSegmentType getDestinationSegment() {
          return instance.getDestinationSegment();
        }
        /**
         * @param value The destinationSegment to set.
         * @return This builder for chaining.
         */
        public Builder setDestinationSegment(ZPlatformUIProtoConstants.ZPSegmentType value) {
          copyOnWrite();
          instance.setDestinationSegment(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearDestinationSegment() {
          copyOnWrite();
          instance.clearDestinationSegment();
          return this;
        }
  
  
        /**
         * @return The scale.
         */
        @Override
        public float getScale() {
          return instance.getScale();
        }
        /**
         * @param value The scale to set.
         * @return This builder for chaining.
         */
        public Builder setScale(float value) {
          copyOnWrite();
          instance.setScale(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearScale() {
          copyOnWrite();
          instance.clearScale();
          return this;
        }
  
  
        /**
         * @return The alpha.
         */
        @Override
        public float getAlpha() {
          return instance.getAlpha();
        }
        /**
         * @param value The alpha to set.
         * @return This builder for chaining.
         */
        public Builder setAlpha(float value) {
          copyOnWrite();
          instance.setAlpha(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearAlpha() {
          copyOnWrite();
          instance.clearAlpha();
          return this;
        }
  
  
        /**
         * @return Whether the translationValue field is set.
         */
        @Override
        public boolean hasTranslationValue() {
          return instance.hasTranslationValue();
        }
        /**
         * @return The translationValue.
         */
        @Override
        public ZPPosition getTranslationValue() {
          return instance.getTranslationValue();
        }
        public Builder setTranslationValue(ZPPosition value) {
          copyOnWrite();
          instance.setTranslationValue(value);
          return this;
          }
        public Builder setTranslationValue(
            ZPPosition.Builder builderForValue) {
          copyOnWrite();
          instance.setTranslationValue(builderForValue);
          return this;
        }
        public Builder mergeTranslationValue(ZPPosition value) {
          copyOnWrite();
          instance.mergeTranslationValue(value);
          return this;
        }
        public Builder clearTranslationValue() { copyOnWrite();
          instance.clearTranslationValue();
          return this;
        }
  
  
        /**
         * @return The xPos.
         */
        @Override
        public float getXPos() {
          return instance.getXPos();
        }
        /**
         * @param value The xPos to set.
         * @return This builder for chaining.
         */
        public Builder setXPos(float value) {
          copyOnWrite();
          instance.setXPos(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearXPos() {
          copyOnWrite();
          instance.clearXPos();
          return this;
        }
  
  
        /**
         * @return The yPos.
         */
        @Override
        public float getYPos() {
          return instance.getYPos();
        }
        /**
         * @param value The yPos to set.
         * @return This builder for chaining.
         */
        public Builder setYPos(float value) {
          copyOnWrite();
          instance.setYPos(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearYPos() {
          copyOnWrite();
          instance.clearYPos();
          return this;
        }
  
  
        /**
         * @return The reverse.
         */
        @Override
        public boolean getReverse() {
          return instance.getReverse();
        }
        /**
         * @param value The reverse to set.
         * @return This builder for chaining.
         */
        public Builder setReverse(boolean value) {
          copyOnWrite();
          instance.setReverse(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearReverse() {
          copyOnWrite();
          instance.clearReverse();
          return this;
        }
      }

      public static final class ZPPosition extends
          GeneratedMessageLite<ZPPosition, ZPPosition.Builder> implements
          ZPPositionOrBuilder {
        public static final int ENDX_FIELD_NUMBER = 2;
        public static final int ENDY_FIELD_NUMBER = 4;
        private static volatile Parser<ZPPosition> PARSER;
        public static final int STARTX_FIELD_NUMBER = 1;
        public static final int STARTY_FIELD_NUMBER = 3;
        private static final ZPPosition DEFAULT_INSTANCE = new ZPPosition();
        private ZPSize endX_;
        private ZPSize endY_;
        private ZPSize startX_;
        private ZPSize startY_;

        static {
          GeneratedMessageLite.registerDefaultInstance(
            ZPPosition.class, DEFAULT_INSTANCE);
        }

        @Override
        public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new ZPPosition();
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "startX_",
                "endX_",
                "startY_",
                "endY_",
              };
              String info =
                  "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\t\u0002\t\u0003\t\u0004\t";
              return GeneratedMessageLite.newMessageInfo(
                  DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              Parser<ZPPosition> parser = PARSER;
              if (parser == null) {
                synchronized (ZPPosition.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser =
                        new DefaultInstanceBasedParser<ZPPosition>(
                            DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
              return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
              return null;
            }
            default:
              throw new UnsupportedOperationException();
          }
        }

        private ZPPosition() {
        }

        private void clearEndX() {
          endX_ = null;
        }

        private void clearEndY() {
          endY_ = null;
        }

        private void clearStartX() {
          startX_ = null;
        }

        private void clearStartY() {
          startY_ = null;
        }

        public static ZPPosition getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private void mergeEndX(ZPSize value) {
          value.getClass();
          if (endX_ != null && endX_ != ZPSize.getDefaultInstance()) {
            endX_ = ZPSize.newBuilder(endX_).mergeFrom(value).buildPartial();
          } else {
            endX_ = value;
          }
        }

        private void mergeEndY(ZPSize value) {
          value.getClass();
          if (endY_ != null && endY_ != ZPSize.getDefaultInstance()) {
            endY_ = ZPSize.newBuilder(endY_).mergeFrom(value).buildPartial();
          } else {
            endY_ = value;
          }
        }

        private void mergeStartX(ZPSize value) {
          value.getClass();
          if (startX_ != null && startX_ != ZPSize.getDefaultInstance()) {
            startX_ = ZPSize.newBuilder(startX_).mergeFrom(value).buildPartial();
          } else {
            startX_ = value;
          }
        }

        private void mergeStartY(ZPSize value) {
          value.getClass();
          if (startY_ != null && startY_ != ZPSize.getDefaultInstance()) {
            startY_ = ZPSize.newBuilder(startY_).mergeFrom(value).buildPartial();
          } else {
            startY_ = value;
          }
        }

        public static Builder newBuilder() {
          return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ZPPosition prototype) {
          return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPPosition parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPPosition parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPPosition parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPPosition parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPPosition parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPPosition parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPPosition parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ZPPosition parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ZPPosition parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPPosition parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ZPPosition parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ZPPosition parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<ZPPosition> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }

        private void setEndX(ZPSize.Builder builderForValue) {
          endX_ = builderForValue.build();
        }

        private void setEndX(ZPSize value) {
          value.getClass();
          endX_ = value;
        }

        private void setEndY(ZPSize.Builder builderForValue) {
          endY_ = builderForValue.build();
        }

        private void setEndY(ZPSize value) {
          value.getClass();
          endY_ = value;
        }

        private void setStartX(ZPSize.Builder builderForValue) {
          startX_ = builderForValue.build();
        }

        private void setStartX(ZPSize value) {
          value.getClass();
          startX_ = value;
        }

        private void setStartY(ZPSize.Builder builderForValue) {
          startY_ = builderForValue.build();
        }

        private void setStartY(ZPSize value) {
          value.getClass();
          startY_ = value;
        }

        @Override
        public ZPSize getEndX() {
          return endX_ == null ? ZPSize.getDefaultInstance() : endX_;
        }

        @Override
        public ZPSize getEndY() {
          return endY_ == null ? ZPSize.getDefaultInstance() : endY_;
        }

        @Override
        public ZPSize getStartX() {
          return startX_ == null ? ZPSize.getDefaultInstance() : startX_;
        }

        @Override
        public ZPSize getStartY() {
          return startY_ == null ? ZPSize.getDefaultInstance() : startY_;
        }

        @Override
        public boolean hasEndX() {
          return endX_ != null;
        }

        @Override
        public boolean hasEndY() {
          return endY_ != null;
        }

        @Override
        public boolean hasStartX() {
          return startX_ != null;
        }

        @Override
        public boolean hasStartY() {
          return startY_ != null;
        }

        public static final class Builder extends
            GeneratedMessageLite.Builder<
              ZPPosition, Builder> implements
            ZPPositionOrBuilder {
          public Builder() {
            super(ZPPosition.DEFAULT_INSTANCE);
          }

          public Builder clearEndX() {
            copyOnWrite();
            instance.clearEndX();
            return this;
          }

          public Builder clearEndY() {
            copyOnWrite();
            instance.clearEndY();
            return this;
          }

          public Builder clearStartX() {
            copyOnWrite();
            instance.clearStartX();
            return this;
          }

          public Builder clearStartY() {
            copyOnWrite();
            instance.clearStartY();
            return this;
          }

          @Override
          public ZPSize getEndX() {
            return instance.getEndX();
          }

          @Override
          public ZPSize getEndY() {
            return instance.getEndY();
          }

          @Override
          public ZPSize getStartX() {
            return instance.getStartX();
          }

          @Override
          public ZPSize getStartY() {
            return instance.getStartY();
          }

          @Override
          public boolean hasEndX() {
            return instance.hasEndX();
          }

          @Override
          public boolean hasEndY() {
            return instance.hasEndY();
          }

          @Override
          public boolean hasStartX() {
            return instance.hasStartX();
          }

          @Override
          public boolean hasStartY() {
            return instance.hasStartY();
          }

          public Builder mergeEndX(ZPSize value) {
            copyOnWrite();
            instance.mergeEndX(value);
            return this;
          }

          public Builder mergeEndY(ZPSize value) {
            copyOnWrite();
            instance.mergeEndY(value);
            return this;
          }

          public Builder mergeStartX(ZPSize value) {
            copyOnWrite();
            instance.mergeStartX(value);
            return this;
          }

          public Builder mergeStartY(ZPSize value) {
            copyOnWrite();
            instance.mergeStartY(value);
            return this;
          }

          public Builder setEndX(ZPSize.Builder builderForValue) {
            copyOnWrite();
            instance.setEndX(builderForValue);
            return this;
          }

          public Builder setEndX(ZPSize value) {
            copyOnWrite();
            instance.setEndX(value);
            return this;
          }

          public Builder setEndY(ZPSize.Builder builderForValue) {
            copyOnWrite();
            instance.setEndY(builderForValue);
            return this;
          }

          public Builder setEndY(ZPSize value) {
            copyOnWrite();
            instance.setEndY(value);
            return this;
          }

          public Builder setStartX(ZPSize.Builder builderForValue) {
            copyOnWrite();
            instance.setStartX(builderForValue);
            return this;
          }

          public Builder setStartX(ZPSize value) {
            copyOnWrite();
            instance.setStartX(value);
            return this;
          }

          public Builder setStartY(ZPSize.Builder builderForValue) {
            copyOnWrite();
            instance.setStartY(builderForValue);
            return this;
          }

          public Builder setStartY(ZPSize value) {
            copyOnWrite();
            instance.setStartY(value);
            return this;
          }
        }
      }

      public interface ZPPositionOrBuilder extends
          MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        ZPSize getEndX();

        ZPSize getEndY();

        ZPSize getStartX();

        ZPSize getStartY();

        boolean hasEndX();

        boolean hasEndY();

        boolean hasStartX();

        boolean hasStartY();

        @Override
        boolean isInitialized();
      }
    }

    public interface ZPAnimationConfigurationOrBuilder extends
        MessageLiteOrBuilder {

      float getAlpha();

      int getAngle();

      @Override
      MessageLite getDefaultInstanceForType();

      float getDelay();

      ZPlatformUIProtoConstants.ZPSegmentType getDestinationSegment();

      int getDestinationSegmentValue();

      float getDistance();

      float getDuration();

      boolean getReverse();

      float getScale();

      ZPAnimationConfiguration.ZPPosition getTranslationValue();

      float getXPos();

      float getYPos();

      boolean hasTranslationValue();

      @Override
      boolean isInitialized();
    }

    public enum ZPAnimationType
        implements Internal.EnumLite {
      /**
       * <code>vector = 0;</code>
       */
      vector(0),
      /**
       * <code>zoom = 1;</code>
       */
      zoom(1),
      /**
       * <code>rotate = 2;</code>
       */
      rotate(2),
      /**
       * <code>random = 3;</code>
       */
      random(3),
      /**
       * <code>collapse = 4;</code>
       */
      collapse(4),
      /**
       * <code>fadeIn = 5;</code>
       */
      fadeIn(5),
      /**
       * <code>fadeOut = 6;</code>
       */
      fadeOut(6),
      /**
       * <code>translate = 7;</code>
       */
      translate(7),
      /**
       * <code>drag = 8;</code>
       */
      drag(8),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>vector = 0;</code>
       */
      public static final int vector_VALUE = 0;
      /**
       * <code>zoom = 1;</code>
       */
      public static final int zoom_VALUE = 1;
      /**
       * <code>rotate = 2;</code>
       */
      public static final int rotate_VALUE = 2;
      /**
       * <code>random = 3;</code>
       */
      public static final int random_VALUE = 3;
      /**
       * <code>collapse = 4;</code>
       */
      public static final int collapse_VALUE = 4;
      /**
       * <code>fadeIn = 5;</code>
       */
      public static final int fadeIn_VALUE = 5;
      /**
       * <code>fadeOut = 6;</code>
       */
      public static final int fadeOut_VALUE = 6;
      /**
       * <code>translate = 7;</code>
       */
      public static final int translate_VALUE = 7;
      /**
       * <code>drag = 8;</code>
       */
      public static final int drag_VALUE = 8;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ZPAnimationType valueOf(int value) {
        return forNumber(value);
      }

      public static ZPAnimationType forNumber(int value) {
        switch (value) {
          case 0: return vector;
          case 1: return zoom;
          case 2: return rotate;
          case 3: return random;
          case 4: return collapse;
          case 5: return fadeIn;
          case 6: return fadeOut;
          case 7: return translate;
          case 8: return drag;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ZPAnimationType>
          internalGetValueMap() {
        return internalValueMap;
      }
      public static final Internal.EnumLiteMap<
          ZPAnimationType> internalValueMap =
            new Internal.EnumLiteMap<ZPAnimationType>() {
              @Override
              public ZPAnimationType findValueByNumber(int number) {
                return ZPAnimationType.forNumber(number);
              }
            };

      public static Internal.EnumVerifier
          internalGetVerifier() {
        return ZPAnimationTypeVerifier.INSTANCE;
      }

      public static final class ZPAnimationTypeVerifier implements 
           Internal.EnumVerifier{
        public static final Internal.EnumVerifier
            INSTANCE = new ZPAnimationTypeVerifier();
        @Override
        public boolean isInRange(int number) {
          return ZPAnimationType.forNumber(number) != null;
        }
      };

      public final int value;

      private ZPAnimationType(int value) {
        this.value = value;
      }
    }
  }
}
