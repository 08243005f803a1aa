package app.config

import app.statsig.DynamicConfig
import app.statsig.StatsigManager

/** The workspaces experiment's "show_workspaces" value (null when the experiment has none). */
fun StatsigManager.getShowWorkspacesFlag(): Any? = getConfigValue(DynamicConfig.WORKSPACES)
