/* A stand-in for the photo-filter library's native part (not the real library): the editors only
 * load "NativeImageProcessor"; the filters themselves run in Java, so this library just reports
 * the JNI version it needs. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
