// Stand-in for Glide's Transition (the stand-in requests pass none).
package com.bumptech.glide.request.transition

interface Transition<R>
