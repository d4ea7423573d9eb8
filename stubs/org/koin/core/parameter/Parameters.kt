// Stand-in for Koin 0.9's parameters type (org.koin.core.parameter), which no registry serves.
package org.koin.core.parameter

typealias Parameters = () -> Map<String, Any>
