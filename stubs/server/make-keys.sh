#!/bin/bash
# Makes the key of the stand-in server (the app's backend and WeChat cannot be had here):
# target/stub-server.p12, server keystore and client trust store at once (password changeit).
set -e
cd "$(dirname "$0")/../.."
mkdir -p target
[ -f target/stub-server.p12 ] || keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=api.weixin.qq.com -ext SAN=dns:api.weixin.qq.com -storetype PKCS12 \
    -keystore target/stub-server.p12 -storepass changeit -keypass changeit
