package com.zoho.desk.platform.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ZPlatformUIProto {

  public interface ZPBorderStyleOrBuilder extends com.google.protobuf.MessageLiteOrBuilder{

    /**
     * <code>string borderColorId = 1;</code>
     * @return The borderColorId.
     */
    String getBorderColorId();
    /**
     * <code>string borderColorId = 1;</code>
     * @return The bytes for borderColorId.
     */
    com.google.protobuf.ByteString
        getBorderColorIdBytes();

    /**
     * <code>float borderWidth = 2;</code>
     * @return The borderWidth.
     */
    float getBorderWidth();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code ZPBorderStyle}
   */
  public static final class ZPBorderStyle extends
      com.google.protobuf.GeneratedMessageLite<
          ZPBorderStyle, ZPBorderStyle.Builder> implements
      ZPBorderStyleOrBuilder {
    private ZPBorderStyle() {
    }
    public static final int BORDERCOLOR_ID_FIELD_NUMBER = 1;
    private String borderColorId_ = "";
    /**
     * <code>string borderColorId = 1;</code>
     * @return The borderColorId.
     */
    @Override
    public String getBorderColorId() {
      return borderColorId_;
    }
    /**
     * <code>string borderColorId = 1;</code>
     * @return The bytes for borderColorId.
     */
    @Override
    public com.google.protobuf.ByteString
        getBorderColorIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(borderColorId_);
    }
    /**
     * <code>string borderColorId = 1;</code>
     * @param value The borderColorId to set.
     */
    private void setBorderColorId(
        String value) {
      value.getClass();
  borderColorId_ = value;
    }
    /**
     * <code>string borderColorId = 1;</code>
     */
    private void clearBorderColorId() {
      borderColorId_ = getDefaultInstance().getBorderColorId();
    }
    /**
     * <code>string borderColorId = 1;</code>
     * @param value The bytes for borderColorId to set.
     */
    private void setBorderColorIdBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      borderColorId_ = value.toStringUtf8();
    }

    public static final int BORDERWIDTH_FIELD_NUMBER = 2;
    private float borderWidth_;
    /**
     * <code>float borderWidth = 2;</code>
     * @return The borderWidth.
     */
    @Override
    public float getBorderWidth() {
      return borderWidth_;
    }
    /**
     * <code>float borderWidth = 2;</code>
     * @param value The borderWidth to set.
     */
    private void setBorderWidth(float value) {

      borderWidth_ = value;
    }
    /**
     * <code>float borderWidth = 2;</code>
     */
    private void clearBorderWidth() {

      borderWidth_ = 0F;
    }

    public static ZPBorderStyle parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPBorderStyle parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPBorderStyle parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPBorderStyle parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPBorderStyle parseFrom(ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPBorderStyle parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPBorderStyle parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPBorderStyle parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPBorderStyle parseDelimitedFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPBorderStyle parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPBorderStyle parseFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPBorderStyle parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPBorderStyle prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ZPBorderStyle}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ZPBorderStyle, Builder> implements
        ZPBorderStyleOrBuilder {
      // Construct using ZPBorderStyle.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string borderColorId = 1;</code>
       * @return The borderColorId.
       */
      @Override
      public String getBorderColorId() {
        return instance.getBorderColorId();
      }
      /**
       * <code>string borderColorId = 1;</code>
       * @return The bytes for borderColorId.
       */
      @Override
      public com.google.protobuf.ByteString
          getBorderColorIdBytes() {
        return instance.getBorderColorIdBytes();
      }
      /**
       * <code>string borderColorId = 1;</code>
       * @param value The borderColorId to set.
       * @return This builder for chaining.
       */
      public Builder setBorderColorId(
          String value) {
        copyOnWrite();
        instance.setBorderColorId(value);
        return this;
      }
      /**
       * <code>string borderColorId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearBorderColorId() {
        copyOnWrite();
        instance.clearBorderColorId();
        return this;
      }
      /**
       * <code>string borderColorId = 1;</code>
       * @param value The bytes for borderColorId to set.
       * @return This builder for chaining.
       */
      public Builder setBorderColorIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBorderColorIdBytes(value);
        return this;
      }

      /**
       * <code>float borderWidth = 2;</code>
       * @return The borderWidth.
       */
      @Override
      public float getBorderWidth() {
        return instance.getBorderWidth();
      }
      /**
       * <code>float borderWidth = 2;</code>
       * @param value The borderWidth to set.
       * @return This builder for chaining.
       */
      public Builder setBorderWidth(float value) {
        copyOnWrite();
        instance.setBorderWidth(value);
        return this;
      }
      /**
       * <code>float borderWidth = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearBorderWidth() {
        copyOnWrite();
        instance.clearBorderWidth();
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPBorderStyle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "borderColorId_",
              "borderWidth_",
            };
            String info =
                "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ZPBorderStyle> parser = PARSER;
          if (parser == null) {
            synchronized (ZPBorderStyle.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ZPBorderStyle>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return Byte.valueOf((byte) 1);
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final ZPBorderStyle DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ZPBorderStyle();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ZPBorderStyle.class, DEFAULT_INSTANCE);
    }
    public static ZPBorderStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZPBorderStyle> PARSER;

    public static com.google.protobuf.Parser<ZPBorderStyle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
