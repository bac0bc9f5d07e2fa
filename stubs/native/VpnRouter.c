/*
 * Stand-in for libVpnRouter, the app's native packet engine over the tun device,
 * which is not rebuilt here. It holds just the natives the Java code calls:
 * startTunnel reports the engine up (onInitComplete) and then waits until stopTunnel;
 * the others keep the value they get. Each call prints one line to stderr
 * (through System.err), so a run shows what the engine received.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t stopped = PTHREAD_COND_INITIALIZER;
static int running;
static jboolean filterOn;
static jint networkType;
static jint screenState;

static void say(JNIEnv *env, const char *fmt, ...)
{
	char line[160];
	va_list ap;
	va_start(ap, fmt);
	vsnprintf(line, sizeof line, fmt, ap);
	va_end(ap);
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject err = (*env)->GetStaticObjectField(env, system,
		(*env)->GetStaticFieldID(env, system, "err", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, err), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, err, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_solsalio_MainActivity_toggleStateUpdata(JNIEnv *env, jobject thiz, jboolean isOpen)
{
	filterOn = isOpen;
	say(env, "VpnRouter: toggleStateUpdata %d", filterOn);
}

JNIEXPORT void JNICALL Java_com_solsalio_VpnRouterService_startTunnel(JNIEnv *env, jobject thiz, jint fd, jint maxUid, jobject ctx)
{
	pthread_mutex_lock(&lock);
	running = 1;
	pthread_mutex_unlock(&lock);
	say(env, "VpnRouter: startTunnel fd %d maxUid %d", fd, maxUid);
	(*env)->CallVoidMethod(env, thiz, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, thiz), "onInitComplete", "()V"));
	pthread_mutex_lock(&lock);
	while (running)
		pthread_cond_wait(&stopped, &lock);
	pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_com_solsalio_VpnRouterService_stopTunnel(JNIEnv *env, jobject thiz)
{
	pthread_mutex_lock(&lock);
	running = 0;
	pthread_cond_broadcast(&stopped);
	pthread_mutex_unlock(&lock);
	say(env, "VpnRouter: stopTunnel");
	return 0;
}

JNIEXPORT void JNICALL Java_com_quavenor_AdsTrafficStatistics_setNetworkType(JNIEnv *env, jobject thiz, jint type)
{
	networkType = type;
	say(env, "VpnRouter: setNetworkType %d", networkType);
}

JNIEXPORT void JNICALL Java_com_quavenor_AdsTrafficStatistics_notifyScreenState(JNIEnv *env, jobject thiz, jint state)
{
	screenState = state;
	say(env, "VpnRouter: notifyScreenState %d", screenState);
}
