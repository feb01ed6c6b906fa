package com.zoho.desk.platform.proto;

public final class ZPlatformUIProto {

  public interface ZPAnimationOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationType getAnimationType();

    int getAnimationTypeValue();

    com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationConfiguration getConfiguration();

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    boolean hasConfiguration();

    @java.lang.Override
    boolean isInitialized();
  }

  public  static final class ZPSegment extends
      com.google.protobuf.GeneratedMessageLite<
          ZPSegment, ZPSegment.Builder> implements
      ZPSegmentOrBuilder {
    public interface ZPSegmentAnimationOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>string key = 1;</code>
       */
      java.lang.String getKey();
      /**
       * <code>string key = 1;</code>
       */
      com.google.protobuf.ByteString
          getKeyBytes();

      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      java.util.List<com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation> 
          getAnimationsList();
      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation getAnimations(int index);
      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      int getAnimationsCount();

      /**
       * <code>repeated string animationPatterns = 3;</code>
       */
      java.util.List<java.lang.String>
          getAnimationPatternsList();
      /**
       * <code>repeated string animationPatterns = 3;</code>
       */
      int getAnimationPatternsCount();
      /**
       * <code>repeated string animationPatterns = 3;</code>
       */
      java.lang.String getAnimationPatterns(int index);
      /**
       * <code>repeated string animationPatterns = 3;</code>
       */
      com.google.protobuf.ByteString
          getAnimationPatternsBytes(int index);

      @java.lang.Override
      com.google.protobuf.MessageLite getDefaultInstanceForType();

      @java.lang.Override
      boolean isInitialized();
    }

    public  static final class ZPSegmentAnimation extends
        com.google.protobuf.GeneratedMessageLite<
            ZPSegmentAnimation, ZPSegmentAnimation.Builder> implements
        ZPSegmentAnimationOrBuilder {
      private ZPSegmentAnimation() {
        key_ = "";
        animations_ = emptyProtobufList();
        animationPatterns_ = emptyProtobufList();
      }
      public static final int KEY_FIELD_NUMBER = 1;
      private java.lang.String key_;
      /**
       * <code>string key = 1;</code>
       */
      @java.lang.Override
      public java.lang.String getKey() {
        return key_;
      }
      /**
       * <code>string key = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getKeyBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(key_);
      }
      /**
       * <code>string key = 1;</code>
       */
      private void setKey(
          java.lang.String value) {
        value.getClass();
  
        key_ = value;
      }
      /**
       * <code>string key = 1;</code>
       */
      private void clearKey() {
        
        key_ = getDefaultInstance().getKey();
      }
      /**
       * <code>string key = 1;</code>
       */
      private void setKeyBytes(
          com.google.protobuf.ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);
        key_ = value.toStringUtf8();
        
      }

      public static final int ANIMATIONS_FIELD_NUMBER = 2;
      private com.google.protobuf.Internal.ProtobufList<com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation> animations_;
      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      @java.lang.Override
      public java.util.List<com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation> getAnimationsList() {
        return animations_;
      }
      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      public java.util.List<? extends com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimationOrBuilder> 
          getAnimationsOrBuilderList() {
        return animations_;
      }
      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      @java.lang.Override
      public int getAnimationsCount() {
        return animations_.size();
      }
      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      @java.lang.Override
      public com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation getAnimations(int index) {
        return animations_.get(index);
      }
      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      public com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimationOrBuilder getAnimationsOrBuilder(
          int index) {
        return animations_.get(index);
      }
      private void ensureAnimationsIsMutable() {
        if (!animations_.isModifiable()) {
          animations_ = 
              com.google.protobuf.GeneratedMessageLite.mutableCopy(animations_);
          }
      }

      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      private void setAnimations(
          int index, com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation value) {
        value.getClass();
      ensureAnimationsIsMutable();
        animations_.set(index, value);
      }
      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      private void setAnimations(
          int index, com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.Builder builderForValue) {
        ensureAnimationsIsMutable();
        animations_.set(index, builderForValue.build());
      }
      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      private void addAnimations(com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation value) {
        value.getClass();
      ensureAnimationsIsMutable();
        animations_.add(value);
      }
      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      private void addAnimations(
          int index, com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation value) {
        value.getClass();
      ensureAnimationsIsMutable();
        animations_.add(index, value);
      }
      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      private void addAnimations(
          com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.Builder builderForValue) {
        ensureAnimationsIsMutable();
        animations_.add(builderForValue.build());
      }
      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      private void addAnimations(
          int index, com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.Builder builderForValue) {
        ensureAnimationsIsMutable();
        animations_.add(index, builderForValue.build());
      }
      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      private void addAllAnimations(
          java.lang.Iterable<? extends com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation> values) {
        ensureAnimationsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, animations_);
      }
      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      private void clearAnimations() {
        animations_ = emptyProtobufList();
      }
      /**
       * <code>repeated ZPAnimation animations = 2;</code>
       */
      @SuppressWarnings("unused")
      private void removeAnimations(int index) {
        ensureAnimationsIsMutable();
        animations_.remove(index);
      }

      public static final int ANIMATIONPATTERNS_FIELD_NUMBER = 3;
      private com.google.protobuf.Internal.ProtobufList<java.lang.String> animationPatterns_;
      /**
       * <code>repeated string animationPatterns = 3;</code>
       */
      @java.lang.Override
      public java.util.List<java.lang.String>
          getAnimationPatternsList() {
        return animationPatterns_;
      }
      /**
       * <code>repeated string animationPatterns = 3;</code>
       */
      @java.lang.Override
      public int getAnimationPatternsCount() {
        return animationPatterns_.size();
      }
      /**
       * <code>repeated string animationPatterns = 3;</code>
       */
      @java.lang.Override
      public java.lang.String getAnimationPatterns(int index) {
        return animationPatterns_.get(index);
      }
      /**
       * <code>repeated string animationPatterns = 3;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAnimationPatternsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
            animationPatterns_.get(index));
      }
      private void ensureAnimationPatternsIsMutable() {
        if (!animationPatterns_.isModifiable()) {
          animationPatterns_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(animationPatterns_);
          }
      }

      /**
       * <code>repeated string animationPatterns = 3;</code>
       */
      private void setAnimationPatterns(
          int index, java.lang.String value) {
        value.getClass();
      ensureAnimationPatternsIsMutable();
        animationPatterns_.set(index, value);
      }
      /**
       * <code>repeated string animationPatterns = 3;</code>
       */
      private void addAnimationPatterns(
          java.lang.String value) {
        value.getClass();
      ensureAnimationPatternsIsMutable();
        animationPatterns_.add(value);
      }
      /**
       * <code>repeated string animationPatterns = 3;</code>
       */
      private void addAllAnimationPatterns(
          java.lang.Iterable<java.lang.String> values) {
        ensureAnimationPatternsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, animationPatterns_);
      }
      /**
       * <code>repeated string animationPatterns = 3;</code>
       */
      private void clearAnimationPatterns() {
        animationPatterns_ = emptyProtobufList();
      }
      /**
       * <code>repeated string animationPatterns = 3;</code>
       */
      private void addAnimationPatternsBytes(
          com.google.protobuf.ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);
        ensureAnimationPatternsIsMutable();
        animationPatterns_.add(value.toStringUtf8());
      }

      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation parseFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation parseDelimitedFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation, Builder> implements
          com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimationOrBuilder {
        // Construct using com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation.newBuilder()
        public Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string key = 1;</code>
         */
        @java.lang.Override
        public java.lang.String getKey() {
          return instance.getKey();
        }
        /**
         * <code>string key = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getKeyBytes() {
          return instance.getKeyBytes();
        }
        /**
         * <code>string key = 1;</code>
         */
        public Builder setKey(
            java.lang.String value) {
          copyOnWrite();
          instance.setKey(value);
          return this;
        }
        /**
         * <code>string key = 1;</code>
         */
        public Builder clearKey() {
          copyOnWrite();
          instance.clearKey();
          return this;
        }
        /**
         * <code>string key = 1;</code>
         */
        public Builder setKeyBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setKeyBytes(value);
          return this;
        }

        /**
         * <code>repeated ZPAnimation animations = 2;</code>
         */
        @java.lang.Override
        public java.util.List<com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation> getAnimationsList() {
          return java.util.Collections.unmodifiableList(
              instance.getAnimationsList());
        }
        /**
         * <code>repeated ZPAnimation animations = 2;</code>
         */
        @java.lang.Override
        public int getAnimationsCount() {
          return instance.getAnimationsCount();
        }
        /**
         * <code>repeated ZPAnimation animations = 2;</code>
         */
        @java.lang.Override
        public com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation getAnimations(int index) {
          return instance.getAnimations(index);
        }
        /**
         * <code>repeated ZPAnimation animations = 2;</code>
         */
        public Builder setAnimations(
            int index, com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation value) {
          copyOnWrite();
          instance.setAnimations(index, value);
          return this;
        }
        /**
         * <code>repeated ZPAnimation animations = 2;</code>
         */
        public Builder setAnimations(
            int index, com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.Builder builderForValue) {
          copyOnWrite();
          instance.setAnimations(index, builderForValue);
          return this;
        }
        /**
         * <code>repeated ZPAnimation animations = 2;</code>
         */
        public Builder addAnimations(com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation value) {
          copyOnWrite();
          instance.addAnimations(value);
          return this;
        }
        /**
         * <code>repeated ZPAnimation animations = 2;</code>
         */
        public Builder addAnimations(
            int index, com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation value) {
          copyOnWrite();
          instance.addAnimations(index, value);
          return this;
        }
        /**
         * <code>repeated ZPAnimation animations = 2;</code>
         */
        public Builder addAnimations(
            com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.Builder builderForValue) {
          copyOnWrite();
          instance.addAnimations(builderForValue);
          return this;
        }
        /**
         * <code>repeated ZPAnimation animations = 2;</code>
         */
        public Builder addAnimations(
            int index, com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.Builder builderForValue) {
          copyOnWrite();
          instance.addAnimations(index, builderForValue);
          return this;
        }
        /**
         * <code>repeated ZPAnimation animations = 2;</code>
         */
        public Builder addAllAnimations(
            java.lang.Iterable<? extends com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation> values) {
          copyOnWrite();
          instance.addAllAnimations(values);
          return this;
        }
        /**
         * <code>repeated ZPAnimation animations = 2;</code>
         */
        public Builder clearAnimations() {
          copyOnWrite();
          instance.clearAnimations();
          return this;
        }
        /**
         * <code>repeated ZPAnimation animations = 2;</code>
         */
        public Builder removeAnimations(int index) {
          copyOnWrite();
          instance.removeAnimations(index);
          return this;
        }

        /**
         * <code>repeated string animationPatterns = 3;</code>
         */
        @java.lang.Override
        public java.util.List<java.lang.String>
            getAnimationPatternsList() {
          return java.util.Collections.unmodifiableList(
              instance.getAnimationPatternsList());
        }
        /**
         * <code>repeated string animationPatterns = 3;</code>
         */
        @java.lang.Override
        public int getAnimationPatternsCount() {
          return instance.getAnimationPatternsCount();
        }
        /**
         * <code>repeated string animationPatterns = 3;</code>
         */
        @java.lang.Override
        public java.lang.String getAnimationPatterns(int index) {
          return instance.getAnimationPatterns(index);
        }
        /**
         * <code>repeated string animationPatterns = 3;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getAnimationPatternsBytes(int index) {
          return instance.getAnimationPatternsBytes(index);
        }
        /**
         * <code>repeated string animationPatterns = 3;</code>
         */
        public Builder setAnimationPatterns(
            int index, java.lang.String value) {
          copyOnWrite();
          instance.setAnimationPatterns(index, value);
          return this;
        }
        /**
         * <code>repeated string animationPatterns = 3;</code>
         */
        public Builder addAnimationPatterns(
            java.lang.String value) {
          copyOnWrite();
          instance.addAnimationPatterns(value);
          return this;
        }
        /**
         * <code>repeated string animationPatterns = 3;</code>
         */
        public Builder addAllAnimationPatterns(
            java.lang.Iterable<java.lang.String> values) {
          copyOnWrite();
          instance.addAllAnimationPatterns(values);
          return this;
        }
        /**
         * <code>repeated string animationPatterns = 3;</code>
         */
        public Builder clearAnimationPatterns() {
          copyOnWrite();
          instance.clearAnimationPatterns();
          return this;
        }
        /**
         * <code>repeated string animationPatterns = 3;</code>
         */
        public Builder addAnimationPatternsBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.addAnimationPatternsBytes(value);
          return this;
        }
      }
      @java.lang.Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "key_",
                "animations_",
                com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.class,
                "animationPatterns_",
              };
              java.lang.String info =
                  "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u0208\u0002\u001b" +
                  "\u0003\u021a";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation> parser = PARSER;
            if (parser == null) {
              synchronized (com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation>(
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


      private static final com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation DEFAULT_INSTANCE;
      static {
        ZPSegmentAnimation defaultInstance = new ZPSegmentAnimation();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          ZPSegmentAnimation.class, defaultInstance);
      }

      public static com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<ZPSegmentAnimation> PARSER;

      public static com.google.protobuf.Parser<ZPSegmentAnimation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    private static final com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment DEFAULT_INSTANCE = new ZPSegment();

    private static volatile com.google.protobuf.Parser<ZPSegment> PARSER;
  }
}
