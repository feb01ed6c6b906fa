#!/bin/sh
# UI model assets: protoc encodes each text file src/main/proto/assets/<NAME>.txtpb (a ZPApp in
# protobuf text format) into <out dir>/<NAME>.dat with the schema in src/main/proto.
# Run by exec-maven-plugin in generate-sources, before android-prep.sh packs the assets.
# Usage: encode-ui-assets.sh <protoc binary> <include dir with google/protobuf/wrappers.proto> <out dir>
set -eu
PROTOC=$1; INCLUDE=$2; OUT=$3
chmod +x "$PROTOC"
rm -rf "$OUT"; mkdir -p "$OUT"
for txt in src/main/proto/assets/*.txtpb; do
  name=$(basename "$txt" .txtpb)
  "$PROTOC" -I src/main/proto -I "$INCLUDE" --encode=com.zoho.desk.platform.proto.ZPApp \
    src/main/proto/ZPlatformUIProto.proto < "$txt" > "$OUT/$name.dat"
done
