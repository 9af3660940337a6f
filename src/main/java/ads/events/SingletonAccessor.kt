package ads.events

class SingletonAccessor {

    // Creates the shared manager once, with a second check under the lock.
    fun getInstance(): EzAdManager {
        var result = EzAdManager.instance
        if (result == null) {
            synchronized(this) {
                // Re-read under the lock so that a caller racing past the first check reuses the
                // manager already created.
                result = EzAdManager.instance ?: EzAdManager().also { EzAdManager.instance = it }
            }
        }
        return result!!
    }
}
