package com.bratevio.learnifieruser.data.remote
