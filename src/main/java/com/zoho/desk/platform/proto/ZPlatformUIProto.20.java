package com.zoho.desk.platform.proto;

public final class ZPlatformUIProto {

  public interface ZPTabViewStyleOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    /**
     * <code>int32 segmentToSelect = 1;</code>
     * @return The segmentToSelect.
     */
    int getSegmentToSelect();

    /**
     * <code>string selectedPatternId = 2;</code>
     * @return The selectedPatternId.
     */
    String getSelectedPatternId();
    /**
     * <code>string selectedPatternId = 2;</code>
     * @return The bytes for selectedPatternId.
     */
    com.google.protobuf.ByteString
        getSelectedPatternIdBytes();

    /**
     * <code>ZPTabViewType tabViewType = 3;</code>
     * @return The enum numeric value on the wire for tabViewType.
     */
    int getTabViewTypeValue();
    /**
     * <code>ZPTabViewType tabViewType = 3;</code>
     * @return The tabViewType.
     */
    ZPTabViewStyle.ZPTabViewType getTabViewType();

    @java.lang.Override
    boolean isInitialized();
  }

  public  static final class ZPTabViewStyle extends
      com.google.protobuf.GeneratedMessageLite<
          ZPTabViewStyle, ZPTabViewStyle.Builder> implements
      ZPTabViewStyleOrBuilder {
    private ZPTabViewStyle() {
      selectedPatternId_ = "";
    }
    public enum ZPTabViewType
        implements com.google.protobuf.Internal.EnumLite {
      segment(0),
      fitInTab(1),
      expandableTab(2),
      pagerDot(3),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>segment = 0;</code>
       */
      public static final int segment_VALUE = 0;
      /**
       * <code>fitInTab = 1;</code>
       */
      public static final int fitInTab_VALUE = 1;
      /**
       * <code>expandableTab = 2;</code>
       */
      public static final int expandableTab_VALUE = 2;
      /**
       * <code>pagerDot = 3;</code>
       */
      public static final int pagerDot_VALUE = 3;


      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ZPTabViewType valueOf(int value) {
        return forNumber(value);
      }

      public static ZPTabViewType forNumber(int value) {
        switch (value) {
          case 0: return segment;
          case 1: return fitInTab;
          case 2: return expandableTab;
          case 3: return pagerDot;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ZPTabViewType>
          internalGetValueMap() {
        return internalValueMap;
      }
      public static final com.google.protobuf.Internal.EnumLiteMap<
          ZPTabViewType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ZPTabViewType>() {
              public ZPTabViewType findValueByNumber(int number) {
                return ZPTabViewType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return ZPTabViewTypeVerifier.INSTANCE;
      }

      public static final class ZPTabViewTypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ZPTabViewTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return ZPTabViewType.forNumber(number) != null;
              }
            };

      public final int value;

      private ZPTabViewType(int value) {
        this.value = value;
      }
    }

    public static final int SEGMENTTOSELECT_FIELD_NUMBER = 1;
    private int segmentToSelect_;
    /**
     * <code>int32 segmentToSelect = 1;</code>
     * @return The segmentToSelect.
     */
    @java.lang.Override
    public int getSegmentToSelect() {
      return segmentToSelect_;
    }
    /**
     * <code>int32 segmentToSelect = 1;</code>
     * @param value The segmentToSelect to set.
     */
    private void setSegmentToSelect(int value) {
      
      segmentToSelect_ = value;
    }
    /**
     * <code>int32 segmentToSelect = 1;</code>
     */
    private void clearSegmentToSelect() {
      
      segmentToSelect_ = 0;
    }

    public static final int SELECTEDPATTERNID_FIELD_NUMBER = 2;
    private String selectedPatternId_;
    /**
     * <code>string selectedPatternId = 2;</code>
     * @return The selectedPatternId.
     */
    @java.lang.Override
    public String getSelectedPatternId() {
      return selectedPatternId_;
    }
    /**
     * <code>string selectedPatternId = 2;</code>
     * @return The bytes for selectedPatternId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSelectedPatternIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(selectedPatternId_);
    }
    /**
     * <code>string selectedPatternId = 2;</code>
     * @param value The selectedPatternId to set.
     */
    private void setSelectedPatternId(
        String value) {
      Class<?> valueClass = value.getClass();
  
      selectedPatternId_ = value;
    }
    /**
     * <code>string selectedPatternId = 2;</code>
     */
    private void clearSelectedPatternId() {
      
      selectedPatternId_ = getDefaultInstance().getSelectedPatternId();
    }
    /**
     * <code>string selectedPatternId = 2;</code>
     * @param value The bytes for selectedPatternId to set.
     */
    private void setSelectedPatternIdBytes(
        com.google.protobuf.ByteString value) {
      Class<?> valueClass = value.getClass();
  checkByteStringIsUtf8(value);
      selectedPatternId_ = value.toStringUtf8();
    }

    public static final int TABVIEWTYPE_FIELD_NUMBER = 3;
    private int tabViewType_;
    /**
     * <code>ZPTabViewType tabViewType = 3;</code>
     * @return The enum numeric value on the wire for tabViewType.
     */
    @java.lang.Override
    public int getTabViewTypeValue() {
      return tabViewType_;
    }
    /**
     * <code>ZPTabViewType tabViewType = 3;</code>
     * @return The tabViewType.
     */
    @java.lang.Override
    public ZPTabViewType getTabViewType() {
      ZPTabViewType result = ZPTabViewType.forNumber(tabViewType_);
      return result == null ? ZPTabViewType.UNRECOGNIZED : result;
    }
    /**
     * <code>ZPTabViewType tabViewType = 3;</code>
     * @param value The enum numeric value on the wire for tabViewType to set.
     */
    private void setTabViewTypeValue(int value) {
        tabViewType_ = value;
    }
    /**
     * <code>ZPTabViewType tabViewType = 3;</code>
     * @param value The tabViewType to set.
     */
    private void setTabViewType(ZPTabViewType value) {
      tabViewType_ = value.getNumber();
      
    }
    /**
     * <code>ZPTabViewType tabViewType = 3;</code>
     */
    private void clearTabViewType() {
      
      tabViewType_ = 0;
    }

    public static ZPTabViewStyle parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPTabViewStyle parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPTabViewStyle parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPTabViewStyle parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPTabViewStyle parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPTabViewStyle parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPTabViewStyle parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPTabViewStyle parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPTabViewStyle parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPTabViewStyle parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPTabViewStyle parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPTabViewStyle parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPTabViewStyle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ZPTabViewStyle, Builder>
        implements
        ZPTabViewStyleOrBuilder {
      // Construct using com.zoho.desk.platform.proto.ZPlatformUIProto.ZPTabViewStyle.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 segmentToSelect = 1;</code>
       * @return The segmentToSelect.
       */
      @java.lang.Override
      public int getSegmentToSelect() {
        return instance.getSegmentToSelect();
      }
      /**
       * <code>int32 segmentToSelect = 1;</code>
       * @param value The segmentToSelect to set.
       * @return This builder for chaining.
       */
      public Builder setSegmentToSelect(int value) {
        copyOnWrite();
        instance.setSegmentToSelect(value);
        return this;
      }
      /**
       * <code>int32 segmentToSelect = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSegmentToSelect() {
        copyOnWrite();
        instance.clearSegmentToSelect();
        return this;
      }

      /**
       * <code>string selectedPatternId = 2;</code>
       * @return The selectedPatternId.
       */
      @java.lang.Override
      public String getSelectedPatternId() {
        return instance.getSelectedPatternId();
      }
      /**
       * <code>string selectedPatternId = 2;</code>
       * @return The bytes for selectedPatternId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSelectedPatternIdBytes() {
        return instance.getSelectedPatternIdBytes();
      }
      /**
       * <code>string selectedPatternId = 2;</code>
       * @param value The selectedPatternId to set.
       * @return This builder for chaining.
       */
      public Builder setSelectedPatternId(
          String value) {
        copyOnWrite();
        instance.setSelectedPatternId(value);
        return this;
      }
      /**
       * <code>string selectedPatternId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSelectedPatternId() {
        copyOnWrite();
        instance.clearSelectedPatternId();
        return this;
      }
      /**
       * <code>string selectedPatternId = 2;</code>
       * @param value The bytes for selectedPatternId to set.
       * @return This builder for chaining.
       */
      public Builder setSelectedPatternIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSelectedPatternIdBytes(value);
        return this;
      }

      /**
       * <code>ZPTabViewType tabViewType = 3;</code>
       * @return The enum numeric value on the wire for tabViewType.
       */
      @java.lang.Override
      public int getTabViewTypeValue() {
        return instance.getTabViewTypeValue();
      }
      /**
       * <code>ZPTabViewType tabViewType = 3;</code>
       * @param value The enum numeric value on the wire for tabViewType to set.
       * @return This builder for chaining.
       */
      public Builder setTabViewTypeValue(int value) {
        copyOnWrite();
        instance.setTabViewTypeValue(value);
        return this;
      }
      /**
       * <code>ZPTabViewType tabViewType = 3;</code>
       * @return The tabViewType.
       */
      @java.lang.Override
      public ZPTabViewType getTabViewType() {
        return instance.getTabViewType();
      }
      /**
       * <code>ZPTabViewType tabViewType = 3;</code>
       * @param value The tabViewType to set.
       * @return This builder for chaining.
       */
      public Builder setTabViewType(ZPTabViewType value) {
        copyOnWrite();
        instance.setTabViewType(value);
        return this;
      }
      /**
       * <code>ZPTabViewType tabViewType = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTabViewType() {
        copyOnWrite();
        instance.clearTabViewType();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPTabViewStyle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "segmentToSelect_",
              "selectedPatternId_",
              "tabViewType_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002Ȉ" +
                "\u0003\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ZPTabViewStyle> parser = PARSER;
          if (parser == null) {
            synchronized (ZPTabViewStyle.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ZPTabViewStyle>(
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


    private static final ZPTabViewStyle DEFAULT_INSTANCE;
    static {
      ZPTabViewStyle defaultInstance = new ZPTabViewStyle();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ZPTabViewStyle.class, defaultInstance);
    }

    public static ZPTabViewStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZPTabViewStyle> PARSER;

    public static com.google.protobuf.Parser<ZPTabViewStyle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ZPListSectionStyleOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    /**
     * <code>string listPatternId = 1;</code>
     * @return The listPatternId.
     */
    String getListPatternId();
    /**
     * <code>string listPatternId = 1;</code>
     * @return The bytes for listPatternId.
     */
    com.google.protobuf.ByteString
        getListPatternIdBytes();

    /**
     * <code>int32 numberOfItems = 2;</code>
     * @return The numberOfItems.
     */
    int getNumberOfItems();

    @java.lang.Override
    boolean isInitialized();
  }

  public  static final class ZPListSectionStyle extends
      com.google.protobuf.GeneratedMessageLite<
          ZPListSectionStyle, ZPListSectionStyle.Builder> implements
      ZPListSectionStyleOrBuilder {
    private ZPListSectionStyle() {
      listPatternId_ = "";
    }
    public static final int LISTPATTERNID_FIELD_NUMBER = 1;
    private String listPatternId_;
    /**
     * <code>string listPatternId = 1;</code>
     * @return The listPatternId.
     */
    @java.lang.Override
    public String getListPatternId() {
      return listPatternId_;
    }
    /**
     * <code>string listPatternId = 1;</code>
     * @return The bytes for listPatternId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getListPatternIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(listPatternId_);
    }
    /**
     * <code>string listPatternId = 1;</code>
     * @param value The listPatternId to set.
     */
    private void setListPatternId(
        String value) {
      Class<?> valueClass = value.getClass();
  
      listPatternId_ = value;
    }
    /**
     * <code>string listPatternId = 1;</code>
     */
    private void clearListPatternId() {
      
      listPatternId_ = getDefaultInstance().getListPatternId();
    }
    /**
     * <code>string listPatternId = 1;</code>
     * @param value The bytes for listPatternId to set.
     */
    private void setListPatternIdBytes(
        com.google.protobuf.ByteString value) {
      Class<?> valueClass = value.getClass();
  checkByteStringIsUtf8(value);
      listPatternId_ = value.toStringUtf8();
    }

    public static final int NUMBEROFITEMS_FIELD_NUMBER = 2;
    private int numberOfItems_;
    /**
     * <code>int32 numberOfItems = 2;</code>
     * @return The numberOfItems.
     */
    @java.lang.Override
    public int getNumberOfItems() {
      return numberOfItems_;
    }
    /**
     * <code>int32 numberOfItems = 2;</code>
     * @param value The numberOfItems to set.
     */
    private void setNumberOfItems(int value) {
      
      numberOfItems_ = value;
    }
    /**
     * <code>int32 numberOfItems = 2;</code>
     */
    private void clearNumberOfItems() {
      
      numberOfItems_ = 0;
    }

    public static ZPListSectionStyle parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPListSectionStyle parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPListSectionStyle parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPListSectionStyle parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPListSectionStyle parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPListSectionStyle parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPListSectionStyle parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPListSectionStyle parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPListSectionStyle parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ZPListSectionStyle parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPListSectionStyle parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPListSectionStyle parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPListSectionStyle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ZPListSectionStyle, Builder>
        implements
        ZPListSectionStyleOrBuilder {
      // Construct using com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListSectionStyle.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string listPatternId = 1;</code>
       * @return The listPatternId.
       */
      @java.lang.Override
      public String getListPatternId() {
        return instance.getListPatternId();
      }
      /**
       * <code>string listPatternId = 1;</code>
       * @return The bytes for listPatternId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getListPatternIdBytes() {
        return instance.getListPatternIdBytes();
      }
      /**
       * <code>string listPatternId = 1;</code>
       * @param value The listPatternId to set.
       * @return This builder for chaining.
       */
      public Builder setListPatternId(
          String value) {
        copyOnWrite();
        instance.setListPatternId(value);
        return this;
      }
      /**
       * <code>string listPatternId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearListPatternId() {
        copyOnWrite();
        instance.clearListPatternId();
        return this;
      }
      /**
       * <code>string listPatternId = 1;</code>
       * @param value The bytes for listPatternId to set.
       * @return This builder for chaining.
       */
      public Builder setListPatternIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setListPatternIdBytes(value);
        return this;
      }

      /**
       * <code>int32 numberOfItems = 2;</code>
       * @return The numberOfItems.
       */
      @java.lang.Override
      public int getNumberOfItems() {
        return instance.getNumberOfItems();
      }
      /**
       * <code>int32 numberOfItems = 2;</code>
       * @param value The numberOfItems to set.
       * @return This builder for chaining.
       */
      public Builder setNumberOfItems(int value) {
        copyOnWrite();
        instance.setNumberOfItems(value);
        return this;
      }
      /**
       * <code>int32 numberOfItems = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearNumberOfItems() {
        copyOnWrite();
        instance.clearNumberOfItems();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPListSectionStyle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "listPatternId_",
              "numberOfItems_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ZPListSectionStyle> parser = PARSER;
          if (parser == null) {
            synchronized (ZPListSectionStyle.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ZPListSectionStyle>(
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


    private static final ZPListSectionStyle DEFAULT_INSTANCE;
    static {
      ZPListSectionStyle defaultInstance = new ZPListSectionStyle();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ZPListSectionStyle.class, defaultInstance);
    }

    public static ZPListSectionStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZPListSectionStyle> PARSER;

    public static com.google.protobuf.Parser<ZPListSectionStyle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
