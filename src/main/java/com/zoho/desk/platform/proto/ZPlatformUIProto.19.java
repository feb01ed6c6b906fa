package com.zoho.desk.platform.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ZPlatformUIProto {

  public interface ZPCheckBoxStyleOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ZPCheckBoxStyle)
      MessageLiteOrBuilder {

    /**
     * <code>.ZPCheckBoxType checkBoxType = 1;</code>
     * @return The enum numeric value on the wire for checkBoxType.
     */
    int getCheckBoxTypeValue();
    /**
     * <code>.ZPCheckBoxType checkBoxType = 1;</code>
     * @return The checkBoxType.
     */
    ZPCheckBoxStyle.ZPCheckBoxType getCheckBoxType();

    @java.lang.Override
    MessageLite getDefaultInstanceForType();

    @java.lang.Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code ZPCheckBoxStyle}
   */
  public static final class ZPCheckBoxStyle extends
      GeneratedMessageLite<
          ZPCheckBoxStyle, ZPCheckBoxStyle.Builder> implements
      // @@protoc_insertion_point(message_implements:ZPCheckBoxStyle)
      ZPCheckBoxStyleOrBuilder {
    private ZPCheckBoxStyle() {
    }
    /**
     * Protobuf enum {@code ZPCheckBoxStyle.ZPCheckBoxType}
     */
    public enum ZPCheckBoxType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>checkBox = 0;</code>
       */
      checkBox(0),
      /**
       * <code>radioButton = 1;</code>
       */
      radioButton(1),
      /**
       * <code>switchButton = 2;</code>
       */
      switchButton(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>checkBox = 0;</code>
       */
      public static final int checkBox_VALUE = 0;
      /**
       * <code>radioButton = 1;</code>
       */
      public static final int radioButton_VALUE = 1;
      /**
       * <code>switchButton = 2;</code>
       */
      public static final int switchButton_VALUE = 2;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ZPCheckBoxType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static ZPCheckBoxType forNumber(int value) {
        switch (value) {
          case 0: return checkBox;
          case 1: return radioButton;
          case 2: return switchButton;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ZPCheckBoxType>
          internalGetValueMap() {
        return internalValueMap;
      }
      public static final com.google.protobuf.Internal.EnumLiteMap<
          ZPCheckBoxType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ZPCheckBoxType>() {
              @java.lang.Override
              public ZPCheckBoxType findValueByNumber(int number) {
                return ZPCheckBoxType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier
          internalGetVerifier() {
        return ZPCheckBoxTypeVerifier.INSTANCE;
      }

      public static final class ZPCheckBoxTypeVerifier implements
           com.google.protobuf.Internal.EnumVerifier {
              public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ZPCheckBoxTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return ZPCheckBoxType.forNumber(number) != null;
              }
            };

      public final int value;

      private ZPCheckBoxType(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:ZPCheckBoxStyle.ZPCheckBoxType)
    }

    public static final int CHECKBOXTYPE_FIELD_NUMBER = 1;
    private int checkBoxType_ = 0;
    /**
     * <code>.ZPCheckBoxType checkBoxType = 1;</code>
     * @return The enum numeric value on the wire for checkBoxType.
     */
    @Override
    public int getCheckBoxTypeValue() {
      return checkBoxType_;
    }
    /**
     * <code>.ZPCheckBoxType checkBoxType = 1;</code>
     * @return The checkBoxType.
     */
    @Override
    public ZPCheckBoxStyle.ZPCheckBoxType getCheckBoxType() {
      ZPCheckBoxStyle.ZPCheckBoxType result = ZPCheckBoxStyle.ZPCheckBoxType.forNumber(checkBoxType_);
      return result == null ? ZPCheckBoxStyle.ZPCheckBoxType.UNRECOGNIZED : result;
    }
    /**
     * <code>.ZPCheckBoxType checkBoxType = 1;</code>
     * @param value The enum numeric value on the wire for checkBoxType to set.
     */
    private void setCheckBoxTypeValue(int value) {
        checkBoxType_ = value;
    }
    /**
     * <code>.ZPCheckBoxType checkBoxType = 1;</code>
     * @param value The checkBoxType to set.
     */
    private void setCheckBoxType(ZPCheckBoxStyle.ZPCheckBoxType value) {
      checkBoxType_ = value.getNumber();

    }
    /**
     * <code>.ZPCheckBoxType checkBoxType = 1;</code>
     */
    private void clearCheckBoxType() {
      checkBoxType_ = 0;
    }

    public static ZPCheckBoxStyle parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPCheckBoxStyle parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPCheckBoxStyle parseFrom(com.google.protobuf.i_2 data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPCheckBoxStyle parseFrom(
        com.google.protobuf.i_2 data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPCheckBoxStyle parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPCheckBoxStyle parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPCheckBoxStyle parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPCheckBoxStyle parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPCheckBoxStyle parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPCheckBoxStyle parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPCheckBoxStyle parseFrom(
        com.google.protobuf.j_2 input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPCheckBoxStyle parseFrom(
        com.google.protobuf.j_2 input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPCheckBoxStyle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ZPCheckBoxStyle}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ZPCheckBoxStyle, Builder> implements
        // @@protoc_insertion_point(builder_implements:ZPCheckBoxStyle)
        ZPCheckBoxStyleOrBuilder {
      // Construct using ZPlatformUIProto.ZPCheckBoxStyle.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.ZPCheckBoxType checkBoxType = 1;</code>
       * @return The enum numeric value on the wire for checkBoxType.
       */
      @java.lang.Override
      public int getCheckBoxTypeValue() {
        return instance.getCheckBoxTypeValue();
      }
      /**
       * <code>.ZPCheckBoxType checkBoxType = 1;</code>
       * @param value The enum numeric value on the wire for checkBoxType to set.
       * @return This builder for chaining.
       */
      public Builder setCheckBoxTypeValue(int value) {
        copyOnWrite();
        instance.setCheckBoxTypeValue(value);
        return this;
      }
      /**
       * <code>.ZPCheckBoxType checkBoxType = 1;</code>
       * @return The checkBoxType.
       */
      @java.lang.Override
      public ZPCheckBoxStyle.ZPCheckBoxType getCheckBoxType() {
        return instance.getCheckBoxType();
      }
      /**
       * <code>.ZPCheckBoxType checkBoxType = 1;</code>
       * @param value The checkBoxType to set.
       * @return This builder for chaining.
       */
      public Builder setCheckBoxType(ZPCheckBoxStyle.ZPCheckBoxType value) {
        copyOnWrite();
        instance.setCheckBoxType(value);
        return this;
      }
      /**
       * <code>.ZPCheckBoxType checkBoxType = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCheckBoxType() {
        copyOnWrite();
        instance.clearCheckBoxType();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ZPCheckBoxStyle)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPCheckBoxStyle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "checkBoxType_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ZPCheckBoxStyle> parser = PARSER;
          if (parser == null) {
            synchronized (ZPCheckBoxStyle.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ZPCheckBoxStyle>(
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
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:ZPCheckBoxStyle)
    private static final ZPCheckBoxStyle DEFAULT_INSTANCE;
    static {
      ZPCheckBoxStyle defaultInstance = new ZPCheckBoxStyle();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ZPCheckBoxStyle.class, defaultInstance);
    }

    public static ZPCheckBoxStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZPCheckBoxStyle> PARSER;

    public static com.google.protobuf.Parser<ZPCheckBoxStyle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ZPMapAccessoryStyleOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ZPMapAccessoryStyle)
      MessageLiteOrBuilder {

    /**
     * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
     * @return The enum numeric value on the wire for mapAccessoryType.
     */
    int getMapAccessoryTypeValue();
    /**
     * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
     * @return The mapAccessoryType.
     */
    ZPMapAccessoryStyle.ZPMapAccessoryType getMapAccessoryType();

    /**
     * <code>.ZPMapLineType mapLineType = 2;</code>
     * @return The enum numeric value on the wire for mapLineType.
     */
    int getMapLineTypeValue();
    /**
     * <code>.ZPMapLineType mapLineType = 2;</code>
     * @return The mapLineType.
     */
    ZPMapAccessoryStyle.ZPMapLineType getMapLineType();

    @java.lang.Override
    MessageLite getDefaultInstanceForType();

    @java.lang.Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code ZPMapAccessoryStyle}
   */
  public static final class ZPMapAccessoryStyle extends
      GeneratedMessageLite<
          ZPMapAccessoryStyle, ZPMapAccessoryStyle.Builder> implements
      // @@protoc_insertion_point(message_implements:ZPMapAccessoryStyle)
      ZPMapAccessoryStyleOrBuilder {
    private ZPMapAccessoryStyle() {
    }
    /**
     * Protobuf enum {@code ZPMapAccessoryStyle.ZPMapAccessoryType}
     */
    public enum ZPMapAccessoryType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>marker = 0;</code>
       */
      marker(0),
      /**
       * <code>line = 1;</code>
       */
      line(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>marker = 0;</code>
       */
      public static final int marker_VALUE = 0;
      /**
       * <code>line = 1;</code>
       */
      public static final int line_VALUE = 1;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ZPMapAccessoryType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static ZPMapAccessoryType forNumber(int value) {
        switch (value) {
          case 0: return marker;
          case 1: return line;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ZPMapAccessoryType>
          internalGetValueMap() {
        return internalValueMap;
      }
      public static final com.google.protobuf.Internal.EnumLiteMap<
          ZPMapAccessoryType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ZPMapAccessoryType>() {
              @java.lang.Override
              public ZPMapAccessoryType findValueByNumber(int number) {
                return ZPMapAccessoryType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier
          internalGetVerifier() {
        return ZPMapAccessoryTypeVerifier.INSTANCE;
      }

      public static final class ZPMapAccessoryTypeVerifier implements
           com.google.protobuf.Internal.EnumVerifier {
              public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ZPMapAccessoryTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return ZPMapAccessoryType.forNumber(number) != null;
              }
            };

      public final int value;

      private ZPMapAccessoryType(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:ZPMapAccessoryStyle.ZPMapAccessoryType)
    }

    /**
     * Protobuf enum {@code ZPMapAccessoryStyle.ZPMapLineType}
     */
    public enum ZPMapLineType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>solid = 0;</code>
       */
      solid(0),
      /**
       * <code>dot = 1;</code>
       */
      dot(1),
      /**
       * <code>dash = 2;</code>
       */
      dash(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>solid = 0;</code>
       */
      public static final int solid_VALUE = 0;
      /**
       * <code>dot = 1;</code>
       */
      public static final int dot_VALUE = 1;
      /**
       * <code>dash = 2;</code>
       */
      public static final int dash_VALUE = 2;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ZPMapLineType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static ZPMapLineType forNumber(int value) {
        switch (value) {
          case 0: return solid;
          case 1: return dot;
          case 2: return dash;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ZPMapLineType>
          internalGetValueMap() {
        return internalValueMap;
      }
      public static final com.google.protobuf.Internal.EnumLiteMap<
          ZPMapLineType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ZPMapLineType>() {
              @java.lang.Override
              public ZPMapLineType findValueByNumber(int number) {
                return ZPMapLineType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier
          internalGetVerifier() {
        return ZPMapLineTypeVerifier.INSTANCE;
      }

      public static final class ZPMapLineTypeVerifier implements
           com.google.protobuf.Internal.EnumVerifier {
              public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ZPMapLineTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return ZPMapLineType.forNumber(number) != null;
              }
            };

      public final int value;

      private ZPMapLineType(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:ZPMapAccessoryStyle.ZPMapLineType)
    }

    public static final int MAPACCESSORYTYPE_FIELD_NUMBER = 1;
    private int mapAccessoryType_ = 0;
    /**
     * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
     * @return The enum numeric value on the wire for mapAccessoryType.
     */
    @Override
    public int getMapAccessoryTypeValue() {
      return mapAccessoryType_;
    }
    /**
     * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
     * @return The mapAccessoryType.
     */
    @Override
    public ZPMapAccessoryStyle.ZPMapAccessoryType getMapAccessoryType() {
      ZPMapAccessoryStyle.ZPMapAccessoryType result = ZPMapAccessoryStyle.ZPMapAccessoryType.forNumber(mapAccessoryType_);
      return result == null ? ZPMapAccessoryStyle.ZPMapAccessoryType.UNRECOGNIZED : result;
    }
    /**
     * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
     * @param value The enum numeric value on the wire for mapAccessoryType to set.
     */
    private void setMapAccessoryTypeValue(int value) {
        mapAccessoryType_ = value;
    }
    /**
     * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
     * @param value The mapAccessoryType to set.
     */
    private void setMapAccessoryType(ZPMapAccessoryStyle.ZPMapAccessoryType value) {
      mapAccessoryType_ = value.getNumber();

    }
    /**
     * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
     */
    private void clearMapAccessoryType() {
      mapAccessoryType_ = 0;
    }

    public static final int MAPLINETYPE_FIELD_NUMBER = 2;
    private int mapLineType_ = 0;
    /**
     * <code>.ZPMapLineType mapLineType = 2;</code>
     * @return The enum numeric value on the wire for mapLineType.
     */
    @Override
    public int getMapLineTypeValue() {
      return mapLineType_;
    }
    /**
     * <code>.ZPMapLineType mapLineType = 2;</code>
     * @return The mapLineType.
     */
    @Override
    public ZPMapAccessoryStyle.ZPMapLineType getMapLineType() {
      ZPMapAccessoryStyle.ZPMapLineType result = ZPMapAccessoryStyle.ZPMapLineType.forNumber(mapLineType_);
      return result == null ? ZPMapAccessoryStyle.ZPMapLineType.UNRECOGNIZED : result;
    }
    /**
     * <code>.ZPMapLineType mapLineType = 2;</code>
     * @param value The enum numeric value on the wire for mapLineType to set.
     */
    private void setMapLineTypeValue(int value) {
        mapLineType_ = value;
    }
    /**
     * <code>.ZPMapLineType mapLineType = 2;</code>
     * @param value The mapLineType to set.
     */
    private void setMapLineType(ZPMapAccessoryStyle.ZPMapLineType value) {
      mapLineType_ = value.getNumber();

    }
    /**
     * <code>.ZPMapLineType mapLineType = 2;</code>
     */
    private void clearMapLineType() {
      mapLineType_ = 0;
    }

    public static ZPMapAccessoryStyle parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPMapAccessoryStyle parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPMapAccessoryStyle parseFrom(com.google.protobuf.i_2 data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPMapAccessoryStyle parseFrom(
        com.google.protobuf.i_2 data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPMapAccessoryStyle parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPMapAccessoryStyle parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPMapAccessoryStyle parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPMapAccessoryStyle parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPMapAccessoryStyle parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPMapAccessoryStyle parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPMapAccessoryStyle parseFrom(
        com.google.protobuf.j_2 input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPMapAccessoryStyle parseFrom(
        com.google.protobuf.j_2 input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPMapAccessoryStyle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ZPMapAccessoryStyle}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ZPMapAccessoryStyle, Builder> implements
        // @@protoc_insertion_point(builder_implements:ZPMapAccessoryStyle)
        ZPMapAccessoryStyleOrBuilder {
      // Construct using ZPlatformUIProto.ZPMapAccessoryStyle.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
       * @return The enum numeric value on the wire for mapAccessoryType.
       */
      @java.lang.Override
      public int getMapAccessoryTypeValue() {
        return instance.getMapAccessoryTypeValue();
      }
      /**
       * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
       * @param value The enum numeric value on the wire for mapAccessoryType to set.
       * @return This builder for chaining.
       */
      public Builder setMapAccessoryTypeValue(int value) {
        copyOnWrite();
        instance.setMapAccessoryTypeValue(value);
        return this;
      }
      /**
       * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
       * @return The mapAccessoryType.
       */
      @java.lang.Override
      public ZPMapAccessoryStyle.ZPMapAccessoryType getMapAccessoryType() {
        return instance.getMapAccessoryType();
      }
      /**
       * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
       * @param value The mapAccessoryType to set.
       * @return This builder for chaining.
       */
      public Builder setMapAccessoryType(ZPMapAccessoryStyle.ZPMapAccessoryType value) {
        copyOnWrite();
        instance.setMapAccessoryType(value);
        return this;
      }
      /**
       * <code>.ZPMapAccessoryType mapAccessoryType = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearMapAccessoryType() {
        copyOnWrite();
        instance.clearMapAccessoryType();
        return this;
      }

      /**
       * <code>.ZPMapLineType mapLineType = 2;</code>
       * @return The enum numeric value on the wire for mapLineType.
       */
      @java.lang.Override
      public int getMapLineTypeValue() {
        return instance.getMapLineTypeValue();
      }
      /**
       * <code>.ZPMapLineType mapLineType = 2;</code>
       * @param value The enum numeric value on the wire for mapLineType to set.
       * @return This builder for chaining.
       */
      public Builder setMapLineTypeValue(int value) {
        copyOnWrite();
        instance.setMapLineTypeValue(value);
        return this;
      }
      /**
       * <code>.ZPMapLineType mapLineType = 2;</code>
       * @return The mapLineType.
       */
      @java.lang.Override
      public ZPMapAccessoryStyle.ZPMapLineType getMapLineType() {
        return instance.getMapLineType();
      }
      /**
       * <code>.ZPMapLineType mapLineType = 2;</code>
       * @param value The mapLineType to set.
       * @return This builder for chaining.
       */
      public Builder setMapLineType(ZPMapAccessoryStyle.ZPMapLineType value) {
        copyOnWrite();
        instance.setMapLineType(value);
        return this;
      }
      /**
       * <code>.ZPMapLineType mapLineType = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMapLineType() {
        copyOnWrite();
        instance.clearMapLineType();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ZPMapAccessoryStyle)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPMapAccessoryStyle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "mapAccessoryType_",
              "mapLineType_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ZPMapAccessoryStyle> parser = PARSER;
          if (parser == null) {
            synchronized (ZPMapAccessoryStyle.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ZPMapAccessoryStyle>(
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
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:ZPMapAccessoryStyle)
    private static final ZPMapAccessoryStyle DEFAULT_INSTANCE;
    static {
      ZPMapAccessoryStyle defaultInstance = new ZPMapAccessoryStyle();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ZPMapAccessoryStyle.class, defaultInstance);
    }

    public static ZPMapAccessoryStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZPMapAccessoryStyle> PARSER;

    public static com.google.protobuf.Parser<ZPMapAccessoryStyle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  // @@protoc_insertion_point(outer_class_scope)
}
