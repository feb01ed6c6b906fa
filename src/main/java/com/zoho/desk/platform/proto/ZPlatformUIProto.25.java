package com.zoho.desk.platform.proto;

public final class ZPlatformUIProto {

  public static final class ZPShadowStyle extends
      com.google.protobuf.GeneratedMessageLite<
          ZPShadowStyle, ZPShadowStyle.Builder> implements
      ZPShadowStyleOrBuilder {
    private ZPShadowStyle() {
      shadowColorId_ = "";
    }
    public static final class ZPShadowOffset extends
        com.google.protobuf.GeneratedMessageLite<
            ZPShadowOffset, ZPShadowOffset.Builder> implements
        ZPShadowOffsetOrBuilder {
      private ZPShadowOffset() {
      }
      public static final int WIDTH_FIELD_NUMBER = 1;
      private int width_;
      @java.lang.Override
      public int getWidth() {
        return width_;
      }
      private void setWidth(int value) {

        width_ = value;
      }
      private void clearWidth() {

        width_ = 0;
      }

      public static final int HEIGHT_FIELD_NUMBER = 2;
      private int height_;
      @java.lang.Override
      public int getHeight() {
        return height_;
      }
      private void setHeight(int value) {

        height_ = value;
      }
      private void clearHeight() {

        height_ = 0;
      }

      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset parseFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset parseDelimitedFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
              com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset, Builder> implements
          com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffsetOrBuilder {
        // Construct using com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset.newBuilder()
        public Builder() {
          super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public int getWidth() {
          return instance.getWidth();
        }
        public Builder setWidth(int value) {
          copyOnWrite();
          instance.setWidth(value);
          return this;
        }
        public Builder clearWidth() {
          copyOnWrite();
          instance.clearWidth();
          return this;
        }

        @java.lang.Override
        public int getHeight() {
          return instance.getHeight();
        }
        public Builder setHeight(int value) {
          copyOnWrite();
          instance.setHeight(value);
          return this;
        }
        public Builder clearHeight() {
          copyOnWrite();
          instance.clearHeight();
          return this;
        }

      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      public final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                  "width_",
                  "height_",
              };
              // Field layout descriptor read by the lite runtime
              java.lang.String info =
                  "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002" +
                  "\u0004";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset> parser = PARSER;
            if (parser == null) {
              synchronized (com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset>(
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

      private static final com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new ZPShadowOffset();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          ZPShadowOffset.class, DEFAULT_INSTANCE);
      }

      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<ZPShadowOffset> PARSER;

      public static com.google.protobuf.Parser<ZPShadowOffset> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface ZPShadowOffsetOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      @java.lang.Override
      com.google.protobuf.MessageLite getDefaultInstanceForType();

      int getWidth();

      int getHeight();

      @java.lang.Override
      boolean isInitialized();
    }

    public static final int SHADOWCOLOR_ID_FIELD_NUMBER = 1;
    private java.lang.String shadowColorId_;
    @java.lang.Override
    public java.lang.String getShadowColorId() {
      return shadowColorId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getShadowColorIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(shadowColorId_);
    }
    private void setShadowColorId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();

      shadowColorId_ = value;
    }
    private void clearShadowColorId() {

      shadowColorId_ = getDefaultInstance().getShadowColorId();
    }
    private void setShadowColorIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      shadowColorId_ = value.toStringUtf8();
    }

    public static final int SHADOWRADIUS_FIELD_NUMBER = 2;
    private int shadowRadius_;
    @java.lang.Override
    public int getShadowRadius() {
      return shadowRadius_;
    }
    private void setShadowRadius(int value) {

      shadowRadius_ = value;
    }
    private void clearShadowRadius() {

      shadowRadius_ = 0;
    }

    public static final int SHADOWOPACITY_FIELD_NUMBER = 3;
    private float shadowOpacity_;
    @java.lang.Override
    public float getShadowOpacity() {
      return shadowOpacity_;
    }
    private void setShadowOpacity(float value) {

      shadowOpacity_ = value;
    }
    private void clearShadowOpacity() {

      shadowOpacity_ = 0F;
    }

    public static final int OFFSET_FIELD_NUMBER = 4;
    private com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset offset_;
    @java.lang.Override
    public boolean hasOffset() {
      return offset_ != null;
    }
    @java.lang.Override
    public com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset getOffset() {
      return offset_ == null ? com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset.getDefaultInstance() : offset_;
    }
    private void setOffset(com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset value) {
      value.getClass();
      offset_ = value;
    }
    private void setOffset(
        com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset.Builder builderForValue) {
      offset_ = builderForValue.build();
    }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeOffset(com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset value) {
      value.getClass();
      if (offset_ != null &&
          offset_ != com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset.getDefaultInstance()) {
        offset_ =
          com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset.newBuilder(offset_).mergeFrom(value).buildPartial();
      } else {
        offset_ = value;
      }
    }

    public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle, Builder> implements
        com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyleOrBuilder {
      // Construct using com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.lang.String getShadowColorId() {
        return instance.getShadowColorId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getShadowColorIdBytes() {
        return instance.getShadowColorIdBytes();
      }
      public Builder setShadowColorId(
          java.lang.String value) {
        copyOnWrite();
        instance.setShadowColorId(value);
        return this;
      }
      public Builder clearShadowColorId() {
        copyOnWrite();
        instance.clearShadowColorId();
        return this;
      }
      public Builder setShadowColorIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setShadowColorIdBytes(value);
        return this;
      }

      @java.lang.Override
      public int getShadowRadius() {
        return instance.getShadowRadius();
      }
      public Builder setShadowRadius(int value) {
        copyOnWrite();
        instance.setShadowRadius(value);
        return this;
      }
      public Builder clearShadowRadius() {
        copyOnWrite();
        instance.clearShadowRadius();
        return this;
      }

      @java.lang.Override
      public float getShadowOpacity() {
        return instance.getShadowOpacity();
      }
      public Builder setShadowOpacity(float value) {
        copyOnWrite();
        instance.setShadowOpacity(value);
        return this;
      }
      public Builder clearShadowOpacity() {
        copyOnWrite();
        instance.clearShadowOpacity();
        return this;
      }

      @java.lang.Override
      public boolean hasOffset() {
        return instance.hasOffset();
      }
      @java.lang.Override
      public com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset getOffset() {
        return instance.getOffset();
      }
      public Builder setOffset(com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset value) {
        copyOnWrite();
        instance.setOffset(value);
        return this;
      }
      public Builder setOffset(
          com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset.Builder builderForValue) {
        copyOnWrite();
        instance.setOffset(builderForValue);
        return this;
      }
      public Builder mergeOffset(com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset value) {
        copyOnWrite();
        instance.mergeOffset(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
                "shadowColorId_",
                "shadowRadius_",
                "shadowOpacity_",
                "offset_",
            };
            // Field layout descriptor read by the lite runtime
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0004\u0003\u0001\u0004\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle> parser = PARSER;
          if (parser == null) {
            synchronized (com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle>(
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

    private static final com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ZPShadowStyle();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ZPShadowStyle.class, DEFAULT_INSTANCE);
    }

    public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZPShadowStyle> PARSER;

    public static com.google.protobuf.Parser<ZPShadowStyle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ZPShadowStyleOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    java.lang.String getShadowColorId();
    com.google.protobuf.ByteString
        getShadowColorIdBytes();

    int getShadowRadius();

    float getShadowOpacity();

    boolean hasOffset();
    com.zoho.desk.platform.proto.ZPlatformUIProto.ZPShadowStyle.ZPShadowOffset getOffset();

    @java.lang.Override
    boolean isInitialized();
  }
}
