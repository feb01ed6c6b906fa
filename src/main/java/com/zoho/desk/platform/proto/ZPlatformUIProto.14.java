package com.zoho.desk.platform.proto;

import com.google.protobuf.Internal;

public final class ZPlatformUIProto {
  public static final class ZPNativeAction extends
      com.google.protobuf.GeneratedMessageLite<
          ZPNativeAction, ZPNativeAction.Builder> implements
      ZPNativeActionOrBuilder {
    private ZPNativeAction() {
      nativeActionKey_ = "";
    }
    /**
     * Protobuf enum {@code ZPNativeAction.ZPNativeActionType}
     */
    public enum ZPNativeActionType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>imagePicker = 0;</code>
       */
      imagePicker(0),
      /**
       * <code>documentPicker = 1;</code>
       */
      documentPicker(1),
      /**
       * <code>cameraPicker = 2;</code>
       */
      cameraPicker(2),
      /**
       * <code>videoPicker = 3;</code>
       */
      videoPicker(3),
      /**
       * <code>share = 4;</code>
       */
      share(4),
      /**
       * <code>documentPreview = 5;</code>
       */
      documentPreview(5),
      /**
       * <code>documentWriter = 6;</code>
       */
      documentWriter(6),
      /**
       * <code>appSetting = 7;</code>
       */
      appSetting(7),
      /**
       * <code>gpsSetting = 8;</code>
       */
      gpsSetting(8),
      /**
       * <code>speechRecognizer = 9;</code>
       */
      speechRecognizer(9),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>imagePicker = 0;</code>
       */
      public static final int imagePicker_VALUE = 0;
      /**
       * <code>documentPicker = 1;</code>
       */
      public static final int documentPicker_VALUE = 1;
      /**
       * <code>cameraPicker = 2;</code>
       */
      public static final int cameraPicker_VALUE = 2;
      /**
       * <code>videoPicker = 3;</code>
       */
      public static final int videoPicker_VALUE = 3;
      /**
       * <code>share = 4;</code>
       */
      public static final int share_VALUE = 4;
      /**
       * <code>documentPreview = 5;</code>
       */
      public static final int documentPreview_VALUE = 5;
      /**
       * <code>documentWriter = 6;</code>
       */
      public static final int documentWriter_VALUE = 6;
      /**
       * <code>appSetting = 7;</code>
       */
      public static final int appSetting_VALUE = 7;
      /**
       * <code>gpsSetting = 8;</code>
       */
      public static final int gpsSetting_VALUE = 8;
      /**
       * <code>speechRecognizer = 9;</code>
       */
      public static final int speechRecognizer_VALUE = 9;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ZPNativeActionType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static ZPNativeActionType forNumber(int value) {
        switch (value) {
          case 0: return imagePicker;
          case 1: return documentPicker;
          case 2: return cameraPicker;
          case 3: return videoPicker;
          case 4: return share;
          case 5: return documentPreview;
          case 6: return documentWriter;
          case 7: return appSetting;
          case 8: return gpsSetting;
          case 9: return speechRecognizer;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ZPNativeActionType>
          internalGetValueMap() {
        return internalValueMap;
      }
      public static final com.google.protobuf.Internal.EnumLiteMap<
          ZPNativeActionType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ZPNativeActionType>() {
              @Override
              public ZPNativeActionType findValueByNumber(int number) {
                return ZPNativeActionType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier
          internalGetVerifier() {
        return ZPNativeActionTypeVerifier.INSTANCE;
      }

      public static final class ZPNativeActionTypeVerifier implements
           com.google.protobuf.Internal.EnumVerifier {
              public static final com.google.protobuf.Internal.EnumVerifier
                  INSTANCE = new ZPNativeActionTypeVerifier();
              @Override
              public boolean isInRange(int number) {
                return ZPNativeActionType.forNumber(number) != null;
              }
            };

      public final int value;

      private ZPNativeActionType(int value) {
        this.value = value;
      }
    }

    public static final int NATIVEACTIONKEY_FIELD_NUMBER = 1;
    private String nativeActionKey_;
    /**
     * <code>string nativeActionKey = 1;</code>
     * @return The nativeActionKey.
     */
    @Override
    public String getNativeActionKey() {
      return nativeActionKey_;
    }
    /**
     * <code>string nativeActionKey = 1;</code>
     * @return The bytes for nativeActionKey.
     */
    @Override
    public com.google.protobuf.ByteString
        getNativeActionKeyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(nativeActionKey_);
    }
    /**
     * <code>string nativeActionKey = 1;</code>
     * @param value The nativeActionKey to set.
     */
    private void setNativeActionKey(
        String value) {
      value.getClass();
  nativeActionKey_ = value;
    }
    /**
     * <code>string nativeActionKey = 1;</code>
     */
    private void clearNativeActionKey() {

      nativeActionKey_ = getDefaultInstance().getNativeActionKey();
    }
    /**
     * <code>string nativeActionKey = 1;</code>
     * @param value The bytes for nativeActionKey to set.
     */
    private void setNativeActionKeyBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      nativeActionKey_ = value.toStringUtf8();

    }

    public static final int NATIVEACTIONTYPE_FIELD_NUMBER = 2;
    private int nativeActionType_;
    /**
     * <code>ZPNativeAction.ZPNativeActionType nativeActionType = 2;</code>
     * @return The enum numeric value on the wire for nativeActionType.
     */
    @Override
    public int getNativeActionTypeValue() {
      return nativeActionType_;
    }
    /**
     * <code>ZPNativeAction.ZPNativeActionType nativeActionType = 2;</code>
     * @return The nativeActionType.
     */
    @Override
    public ZPNativeAction.ZPNativeActionType getNativeActionType() {
      ZPNativeAction.ZPNativeActionType result = ZPNativeAction.ZPNativeActionType.forNumber(nativeActionType_);
      return result == null ? ZPNativeAction.ZPNativeActionType.UNRECOGNIZED : result;
    }
    /**
     * <code>ZPNativeAction.ZPNativeActionType nativeActionType = 2;</code>
     * @param value The enum numeric value on the wire for nativeActionType to set.
     */
    private void setNativeActionTypeValue(int value) {
        nativeActionType_ = value;
    }
    /**
     * <code>ZPNativeAction.ZPNativeActionType nativeActionType = 2;</code>
     * @param value The nativeActionType to set.
     */
    private void setNativeActionType(ZPNativeAction.ZPNativeActionType value) {
      value.getClass();
      nativeActionType_ = value.getNumber();

    }
    /**
     * <code>ZPNativeAction.ZPNativeActionType nativeActionType = 2;</code>
     */
    private void clearNativeActionType() {
      nativeActionType_ = 0;
    }

    public static ZPNativeAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPNativeAction parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPNativeAction parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPNativeAction parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPNativeAction parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPNativeAction parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPNativeAction parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPNativeAction parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPNativeAction parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPNativeAction parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPNativeAction parseFrom(java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPNativeAction parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPNativeAction prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ZPNativeAction}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ZPNativeAction, Builder> implements
        ZPNativeActionOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string nativeActionKey = 1;</code>
       * @return The nativeActionKey.
       */
      @Override
      public String getNativeActionKey() {
        return instance.getNativeActionKey();
      }
      /**
       * <code>string nativeActionKey = 1;</code>
       * @return The bytes for nativeActionKey.
       */
      @Override
      public com.google.protobuf.ByteString
          getNativeActionKeyBytes() {
        return instance.getNativeActionKeyBytes();
      }
      /**
       * <code>string nativeActionKey = 1;</code>
       * @param value The nativeActionKey to set.
       * @return This builder for chaining.
       */
      public Builder setNativeActionKey(
          String value) {
        copyOnWrite();
        instance.setNativeActionKey(value);
        return this;
      }
      /**
       * <code>string nativeActionKey = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearNativeActionKey() {
        copyOnWrite();
        instance.clearNativeActionKey();
        return this;
      }
      /**
       * <code>string nativeActionKey = 1;</code>
       * @param value The bytes for nativeActionKey to set.
       * @return This builder for chaining.
       */
      public Builder setNativeActionKeyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNativeActionKeyBytes(value);
        return this;
      }

      /**
       * <code>ZPNativeAction.ZPNativeActionType nativeActionType = 2;</code>
       * @return The enum numeric value on the wire for nativeActionType.
       */
      @Override
      public int getNativeActionTypeValue() {
        return instance.getNativeActionTypeValue();
      }
      /**
       * <code>ZPNativeAction.ZPNativeActionType nativeActionType = 2;</code>
       * @param value The nativeActionType to set.
       * @return This builder for chaining.
       */
      public Builder setNativeActionTypeValue(int value) {
        copyOnWrite();
        instance.setNativeActionTypeValue(value);
        return this;
      }
      /**
       * <code>ZPNativeAction.ZPNativeActionType nativeActionType = 2;</code>
       * @return The nativeActionType.
       */
      @Override
      public ZPNativeAction.ZPNativeActionType getNativeActionType() {
        return instance.getNativeActionType();
      }
      /**
       * <code>ZPNativeAction.ZPNativeActionType nativeActionType = 2;</code>
       * @param value The nativeActionType to set.
       * @return This builder for chaining.
       */
      public Builder setNativeActionType(ZPNativeAction.ZPNativeActionType value) {
        copyOnWrite();
        instance.setNativeActionType(value);
        return this;
      }
      /**
       * <code>ZPNativeAction.ZPNativeActionType nativeActionType = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearNativeActionType() {
        copyOnWrite();
        instance.clearNativeActionType();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPNativeAction();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "nativeActionKey_",
            "nativeActionType_",
          };
          String info =
  "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\f"
  ;
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ZPNativeAction> parser = PARSER;
          if (parser == null) {
            synchronized (ZPNativeAction.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ZPNativeAction>(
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


    private static final ZPNativeAction DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ZPNativeAction();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ZPNativeAction.class, DEFAULT_INSTANCE);
    }
    public static ZPNativeAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZPNativeAction> PARSER;

    public static com.google.protobuf.Parser<ZPNativeAction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ZPNativeActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    /**
     * <code>string nativeActionKey = 1;</code>
     * @return The nativeActionKey.
     */
    String getNativeActionKey();
    /**
     * <code>string nativeActionKey = 1;</code>
     * @return The bytes for nativeActionKey.
     */
    com.google.protobuf.ByteString
        getNativeActionKeyBytes();

    /**
     * <code>ZPNativeAction.ZPNativeActionType nativeActionType = 2;</code>
     * @return The enum numeric value on the wire for nativeActionType.
     */
    int getNativeActionTypeValue();
    /**
     * <code>ZPNativeAction.ZPNativeActionType nativeActionType = 2;</code>
     * @return The nativeActionType.
     */
    ZPNativeAction.ZPNativeActionType getNativeActionType();

    @Override
    boolean isInitialized();
  }

  public static final class ZPAction extends
      com.google.protobuf.GeneratedMessageLite<
          ZPAction, ZPAction.Builder> implements
      ZPActionOrBuilder {
    private ZPAction() {
      actionKey_ = "";
      definedAction_ = 0;
      navigationIDs_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
      nativeActions_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
      dataTypes_ = com.google.protobuf.GeneratedMessageLite.emptyIntList();
    }
    public static final int ACTIONKEY_FIELD_NUMBER = 1;
    private String actionKey_;
    /**
     * <code>string actionKey = 1;</code>
     * @param value The actionKey to set.
     */
    private void setActionKey(
        String value) {
      value.getClass();
  actionKey_ = value;
    }
    /**
     * <code>string actionKey = 1;</code>
     */
    private void clearActionKey() {

      actionKey_ = getDefaultInstance().getActionKey();
    }
    /**
     * <code>string actionKey = 1;</code>
     * @param value The bytes for actionKey to set.
     */
    private void setActionKeyBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      actionKey_ = value.toStringUtf8();

    }

    public static final int UIACTIONTYPE_FIELD_NUMBER = 2;
    private int uiActionType_;
    private void clearUiActionType() {
      uiActionType_ = 0;
    }

    public static final int NAVIGATIONIDS_FIELD_NUMBER = 3;
    private Internal.ProtobufList<String> navigationIDs_;
    private void ensureNavigationIDsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<String> tmp = navigationIDs_;
      if (!tmp.isModifiable()) {
        navigationIDs_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated string navigationIDs = 3;</code>
     * @param value The navigationIDs to add.
     */
    private void addNavigationIDs(
        String value) {
      value.getClass();
  ensureNavigationIDsIsMutable();
      navigationIDs_.add(value);
    }
    /**
     * <code>repeated string navigationIDs = 3;</code>
     * @param values The navigationIDs to add.
     */
    private void addAllNavigationIDs(
        Iterable<String> values) {
      ensureNavigationIDsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, navigationIDs_);
    }
    /**
     * <code>repeated string navigationIDs = 3;</code>
     */
    private void clearNavigationIDs() {
      navigationIDs_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <code>repeated string navigationIDs = 3;</code>
     * @param value The bytes of the navigationIDs to add.
     */
    private void addNavigationIDsBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      ensureNavigationIDsIsMutable();
      navigationIDs_.add(value.toStringUtf8());
    }

    public static final int NATIVEACTIONS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<ZPNativeAction> nativeActions_;
    private void ensureNativeActionsIsMutable() {
      Internal.ProtobufList<ZPNativeAction> tmp = nativeActions_;
      if (!tmp.isModifiable()) {
        nativeActions_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated ZPNativeAction nativeActions = 4;</code>
     */
    private void addNativeActions(ZPNativeAction value) {
      value.getClass();
  ensureNativeActionsIsMutable();
      nativeActions_.add(value);
    }
    /**
     * <code>repeated ZPNativeAction nativeActions = 4;</code>
     */
    private void addNativeActions(
        int index, ZPNativeAction value) {
      value.getClass();
  ensureNativeActionsIsMutable();
      nativeActions_.add(index, value);
    }
    /**
     * <code>repeated ZPNativeAction nativeActions = 4;</code>
     */
    private void addNativeActions(
        ZPNativeAction.Builder builderForValue) {
      ensureNativeActionsIsMutable();
      nativeActions_.add(builderForValue.build());
    }
    /**
     * <code>repeated ZPNativeAction nativeActions = 4;</code>
     */
    private void addNativeActions(
        int index, ZPNativeAction.Builder builderForValue) {
      ensureNativeActionsIsMutable();
      nativeActions_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated ZPNativeAction nativeActions = 4;</code>
     */
    private void addAllNativeActions(
        Iterable<? extends ZPNativeAction> values) {
      ensureNativeActionsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, nativeActions_);
    }
    /**
     * <code>repeated ZPNativeAction nativeActions = 4;</code>
     */
    private void clearNativeActions() {
      nativeActions_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <code>repeated ZPNativeAction nativeActions = 4;</code>
     */
    private void removeNativeActions(int index) {
      ensureNativeActionsIsMutable();
      nativeActions_.remove(index);
    }

    public static final int ANIMATION_FIELD_NUMBER = 5;
    private ZPAnimation animation_;
    /**
     * <code>ZPAnimation animation = 5;</code>
     */
    private void setAnimation(ZPAnimation value) {
      value.getClass();
  animation_ = value;
    }
    /**
     * <code>ZPAnimation animation = 5;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeAnimation(ZPAnimation value) {
      value.getClass();
  if (animation_ != null &&
        animation_ != ZPAnimation.getDefaultInstance()) {
      animation_ =
        ZPAnimation.newBuilder(animation_).mergeFrom(value).buildPartial();
    } else {
      animation_ = value;
    }

    }
    /**
     * <code>ZPAnimation animation = 5;</code>
     */
    private void setAnimation(
        ZPAnimation.Builder builderForValue) {
      animation_ = builderForValue.build();
    }
    /**
     * <code>ZPAnimation animation = 5;</code>
     */
    private void clearAnimation() {
      animation_ = null;
    }

    public static final int META_FIELD_NUMBER = 6;
    private ZPActionMeta meta_;
    /**
     * <code>ZPActionMeta meta = 6;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeMeta(ZPActionMeta value) {
      value.getClass();
  if (meta_ != null &&
        meta_ != ZPActionMeta.getDefaultInstance()) {
      meta_ =
        ZPActionMeta.newBuilder(meta_).mergeFrom(value).buildPartial();
    } else {
      meta_ = value;
    }

    }
    /**
     * <code>ZPActionMeta meta = 6;</code>
     */
    private void clearMeta() {
      meta_ = null;
    }

    public static final int DEFINEDACTION_FIELD_NUMBER = 7;
    private int definedAction_;
    /**
     * <code>ZPDefinedAction definedAction = 7;</code>
     * @param value The definedAction to set.
     */
    private void setDefinedAction(ZPDefinedAction value) {
      value.getClass();
      definedAction_ = value.getNumber();

    }
    /**
     * <code>ZPDefinedAction definedAction = 7;</code>
     */
    private void clearDefinedAction() {
      definedAction_ = 0;
    }

    public static final int DATATYPES_FIELD_NUMBER = 8;
    private Internal.IntList dataTypes_;
    private static final Internal.ListAdapter.Converter<
        Integer, ZPActionDataType> dataTypes_converter_ =
            new Internal.ListAdapter.Converter<
                Integer, ZPActionDataType>() {
              @Override
              public ZPActionDataType convert(Integer from) {
                ZPActionDataType result = ZPActionDataType.forNumber(from);
                return result == null ? ZPActionDataType.UNRECOGNIZED : result;
              }
            };
    private int dataTypesMemoizedSerializedSize;
    private void ensureDataTypesIsMutable() {
      Internal.IntList tmp = dataTypes_;
      if (!tmp.isModifiable()) {
        dataTypes_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated ZPActionDataType dataTypes = 8;</code>
     * @param index The index to set the value at.
     * @param value The dataTypes to set.
     */
    private void setDataTypes(
        int index, ZPActionDataType value) {
      value.getClass();
  ensureDataTypesIsMutable();
      dataTypes_.setInt(index, value.getNumber());
    }
    /**
     * <code>repeated ZPActionDataType dataTypes = 8;</code>
     * @param index The index to set the value at.
     * @param value The enum numeric value on the wire for dataTypes to set.
     */
    private void setDataTypesValue(
        int index, int value) {
      ensureDataTypesIsMutable();
      dataTypes_.setInt(index, value);
    }
    /**
     * <code>repeated ZPActionDataType dataTypes = 8;</code>
     * @param value The dataTypes to add.
     */
    private void addDataTypes(ZPActionDataType value) {
      value.getClass();
  ensureDataTypesIsMutable();
      dataTypes_.addInt(value.getNumber());
    }
    /**
     * <code>repeated ZPActionDataType dataTypes = 8;</code>
     * @param value The enum numeric value on the wire for dataTypes to add.
     */
    private void addDataTypesValue(int value) {
      ensureDataTypesIsMutable();
      dataTypes_.addInt(value);
    }
    /**
     * <code>repeated ZPActionDataType dataTypes = 8;</code>
     * @param values The dataTypes to add.
     */
    private void addAllDataTypes(
        Iterable<? extends ZPActionDataType> values) {
      ensureDataTypesIsMutable();
      for (ZPActionDataType value : values) {
        dataTypes_.addInt(value.getNumber());
      }
    }
    /**
     * <code>repeated ZPActionDataType dataTypes = 8;</code>
     * @param values The enum numeric values on the wire for dataTypes to add.
     */
    private void addAllDataTypesValue(
        Iterable<Integer> values) {
      ensureDataTypesIsMutable();
      for (int value : values) {
        dataTypes_.addInt(value);
      }
    }
    /**
     * <code>repeated ZPActionDataType dataTypes = 8;</code>
     */
    private void clearDataTypes() {
      dataTypes_ = com.google.protobuf.GeneratedMessageLite.emptyIntList();
    }

    public static ZPAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPAction parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPAction parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPAction parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ZPAction parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPAction parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPAction parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPAction parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPAction parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ZPAction parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZPAction parseFrom(java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ZPAction parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ZPAction prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ZPAction();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "actionKey_",
            "uiActionType_",
            "navigationIDs_",
            "nativeActions_",
            ZPNativeAction.class,
            "animation_",
            "meta_",
            "definedAction_",
            "dataTypes_",
          };
          String info =
  "\0\b\0\0\u0001\b\b\0\u0003\0\u0001\u0208\u0002\f\u0003\u021a\u0004\u001b\u0005\t\u0006\t\u0007\f\b,"
  ;
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ZPAction> parser = PARSER;
          if (parser == null) {
            synchronized (ZPAction.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ZPAction>(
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

    private static final ZPAction DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ZPAction();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ZPAction.class, DEFAULT_INSTANCE);
    }
    public static ZPAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ZPAction> PARSER;

    public static com.google.protobuf.Parser<ZPAction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
