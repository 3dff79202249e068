#!/usr/bin/env bash
# Debian packages the build and the tests need (aapt and framework-res.apk are Android 10 / API 29 builds;
# ffmpeg runs the video engine through the EpEditor stand-in).
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null || ! command -v ffmpeg >/dev/null; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res unzip ffmpeg
fi
